/*
 * Binds a list screen whose root is a ConstraintLayout: an action button, a progress bar, a frame,
 * a list container and a RecyclerView. bind looks each one up by ID in that order and returns a
 * binding only when all five are found. Otherwise the first missing ID is turned into its resource
 * name and thrown in a NullPointerException. This class has no inflate method and only binds an
 * existing view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import resources.ViewIds;

public final class ListScreenBinding5 implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Looked up by the shared ViewIds.progress ID. RecyclerLoadingBinding2 reads the same ID as a
     * LoadingView, so the class expected at that ID depends on which binding is used.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout container;

    /**
     * LinearLayoutCompat from AppCompat, not the platform LinearLayout, so the view with
     * list_container must be that class or a subclass, or the lookup's cast fails.
     */
    @NonNull
    public final LinearLayoutCompat listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    private ListScreenBinding5(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton,
                               @NonNull ProgressBar progressBar, @NonNull FrameLayout container,
                               @NonNull LinearLayoutCompat listContainer, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.container = container;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListScreenBinding5 bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failing lookup. For example, if the action button and progress
        // bar exist but list_frame does not, the message names list_frame.
        missingId: {
            id = ViewIds.list_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.list_frame;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.list_container;
            LinearLayoutCompat listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = ViewIds.list_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast happens only after all lookups succeed, so a missing child is reported
            // before a wrong root type would be.
            return new ListScreenBinding5((ConstraintLayout) rootView, actionButton, progressBar,
                    container, listContainer, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
