/*
 * Holds typed references to a screen with a ConstraintLayout root, a FragmentContainerView and a
 * Toolbar. bind looks up the container first and then the toolbar, and throws naming the first ID
 * it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ToolbarFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarFragmentBinding(@NonNull ConstraintLayout root, @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar toolbar) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarFragmentBinding bind(@NonNull View rootView) {
        // Tracks the latest lookup, so a missing container reports fragmentContainer and the
        // toolbar lookup never runs.
        int id;
        id = AppResources.ViewIds.fragmentContainer;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // Throws ClassCastException if the view passed in is not a ConstraintLayout.
                return new ToolbarFragmentBinding((ConstraintLayout) rootView, fragmentContainer, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
