/*
 * Binds a LinearLayout root that directly holds one RecyclerView, exposing the root both through
 * getRoot and as the container field. bind casts the root, looks up the RecyclerView by id, and
 * throws naming that id if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class RecyclerListBinding4 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * The same object as rootView, taken from casting the root rather than from a lookup.
     */
    @NonNull
    public final LinearLayout container;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    private RecyclerListBinding4(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
            this.container = container;
            this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding4 bind(@NonNull View rootView) {
                int id;
                // The root is cast first, so a wrong root type throws ClassCastException before
                // the RecyclerView lookup runs.
                LinearLayout container = (LinearLayout) rootView;
                id = ViewIds.recyclerListView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                // With only one lookup there is no labeled block; the missing-view exception is
                // thrown directly with this id's resource name.
                if (recyclerView == null) {
                    String missingResourceName = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
                }
                return new RecyclerListBinding4(
                        (LinearLayout) rootView,
                        container,
                        recyclerView
                );
    }
}
