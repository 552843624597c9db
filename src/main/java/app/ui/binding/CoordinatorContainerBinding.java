/*
 * Wraps a CoordinatorLayout root and its one RelativeLayout content child; bind is the only way to
 * build it, and it throws naming the ID when the child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class CoordinatorContainerBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final RelativeLayout contentLayout;

    private CoordinatorContainerBinding(@NonNull CoordinatorLayout root, @NonNull RelativeLayout contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CoordinatorContainerBinding bind(@NonNull View rootView) {
        int id;
        id = AppResources.ViewIds.coordinatorContent;
        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        // With a single lookup the check is flat, not nested, and id was set just above, so the
        // message always names coordinatorContent.
        if (contentLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the view passed in is not a CoordinatorLayout.
        return new CoordinatorContainerBinding((CoordinatorLayout) rootView, contentLayout);
    }
}
