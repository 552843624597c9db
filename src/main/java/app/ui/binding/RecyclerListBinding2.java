/*
 * Binds a layout holding a single RecyclerView. inflate inflates the layout into a required parent
 * and binds the parent itself, so the binding's root is that parent. bind also accepts any view
 * whose children include the list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerListBinding2(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This is a runtime guard for the @NonNull parameter, so a null parent stops here with the
        // message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent and returns parent, which is why
        // the result is dropped and parent is bound directly.
        inflater.inflate(LayoutIds.recycler_list, parent);
        return bind(parent);
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        // Breaks out with the ID of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.recycler_list_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new RecyclerListBinding2(rootView, recyclerView);
        }
        // Only the recycler lookup can break out, so this message can only name that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
