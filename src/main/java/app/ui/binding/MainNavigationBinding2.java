/*
 * Binds a ConstraintLayout root that holds a fragment container and a bottom navigation view, and
 * exposes both as non-null fields. bind is the only factory, so the caller must obtain the root
 * first. bind looks up the fragment container, then the navigation view, and throws an exception
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources.AppResources;

public final class MainNavigationBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    private MainNavigationBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainNavigationBinding2 bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = AppResources.ViewIds.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups succeed. A missing
            // child is therefore reported before a wrong root type can raise a ClassCastException.
            return new MainNavigationBinding2((ConstraintLayout) rootView, fragmentContainer, bottomNavigation);
        }
        // id keeps the value of the failed lookup. For example, if the container is present but
        // the navigation view is absent, the message names the bottom_navigation id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
