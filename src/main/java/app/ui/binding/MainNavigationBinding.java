/*
 * Binds the main navigation layout: a ConstraintLayout root holding a fragment container and a
 * bottom navigation bar. inflate creates the tree from the layout resource and optionally adds it
 * to a parent, and bind resolves the two children by id and throws on the first one it cannot
 * find. contentLayout is the root itself, so it and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources.AppResources;

public final class MainNavigationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final BottomNavigationView navigationView;
    @NonNull
    public final ConstraintLayout contentLayout;

    private MainNavigationBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull BottomNavigationView navigationView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.navigationView = navigationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shortcut for inflating without a parent; the returned root is not attached anywhere and its
     * layout params come from the layout alone.
     */
    @NonNull
    public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainNavigationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToRoot false so that adding to the parent happens only through the
        // explicit addView when attachToParent is true.
        android.view.View view = inflater.inflate(AppResources.LayoutIds.mainNavigation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainNavigationBinding bind(@NonNull android.view.View rootView) {
        int id;

        // Cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before either child is searched.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // The first lookup that returns null breaks to the throw; if the fragment container is
        // absent, the navigation view is never searched.
        missingId:
        {
            id = AppResources.ViewIds.mainFragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.mainNavigationView;
            BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            return new MainNavigationBinding(
                    (ConstraintLayout) rootView,
                    contentLayout,
                    fragmentContainer,
                    navigationView
            );
        }

        // id still holds the value set just before the failed lookup, so the message names that
        // view's resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
