/*
 * Gives typed access to a layout with a progress bar, a frame container and a recycler view under
 * a ConstraintLayout root. The caller inflates the layout elsewhere and passes its root to bind.
 * bind checks the three IDs in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ProgressListBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerView;

    private ProgressListBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull FrameLayout frameContainer,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressListBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The progress bar is looked up under ResourceIds.loading, the same ID that
            // EmptyListBinding binds as a LoadingView; in this layout the view under it must be a
            // ProgressBar, or the assignment throws ClassCastException.
            id = ResourceIds.loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.progressListFrame;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = ResourceIds.progressListRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The ConstraintLayout cast is applied only after all three children are found, so a
            // wrong root type is reported as ClassCastException, not as a missing ID.
            return new ProgressListBinding2((ConstraintLayout) rootView, progressBar, frameContainer,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
