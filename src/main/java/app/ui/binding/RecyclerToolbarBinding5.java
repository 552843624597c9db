/*
 * Binds a layout rooted at a LinearLayout that holds a RecyclerView and a Toolbar. bind looks up
 * the recycler view, casts the root, then looks up the toolbar. The first lookup that returns null
 * produces a NullPointerException naming that ID. root and container end up as the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class RecyclerToolbarBinding5 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is set from the same cast root as root, so the two fields always refer to one object.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Toolbar toolbar;

    private RecyclerToolbarBinding5(
            @NonNull LinearLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout container,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    public static RecyclerToolbarBinding5 bind(@NonNull View view) {
        int id = ViewIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // The cast sits between the two lookups, so a root that is not a LinearLayout fails
            // with ClassCastException before the toolbar is checked.
            LinearLayout container = (LinearLayout) view;
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                return new RecyclerToolbarBinding5(
                        container,
                        recyclerView,
                        container,
                        toolbar);
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
