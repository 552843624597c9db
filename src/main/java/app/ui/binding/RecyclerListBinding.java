/*
 * Binds a list layout with a header, a RecyclerView, a footer and an empty-state text, using the
 * caller's parent as the root instead of a view of its own. inflate places the layout's content
 * straight into parent and then binds parent, so getRoot() returns that parent and the lookups
 * search everything the parent contains. bind works on any View the same way and stores the root
 * unchanged, with no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final TextView emptyText;

    private RecyclerListBinding(@NonNull View root, @NonNull LinearLayout header,
            @NonNull RecyclerView list, @NonNull RelativeLayout footer,
            @NonNull TextView emptyText) {
        this.root = root;
        this.header = header;
        this.list = list;
        this.footer = footer;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check rejects a null parent with a NullPointerException named parent before
        // inflation, because this layout can only be bound through the view it is added to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, the two-argument inflate attaches the content to parent, and
        // there is no way to inflate it detached.
        inflater.inflate(AppResources.LayoutIds.recyclerList, parent);
        return bind(parent);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = AppResources.ViewIds.listHeader;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = AppResources.ViewIds.listRecycler;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = AppResources.ViewIds.listFooter;
            RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.listEmptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // rootView is stored as a plain View, so unlike the other bindings this step cannot
            // fail with a ClassCastException.
            return new RecyclerListBinding(rootView, header, list, footer, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
