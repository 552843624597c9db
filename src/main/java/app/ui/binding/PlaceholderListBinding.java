/*
 * Binds an existing RelativeLayout tree that holds a RecyclerView list, an EmptyStatePlaceholder,
 * a SwipeRefreshLayout and a Toolbar. There is no inflate method, so callers inflate the layout
 * themselves and pass its root to bind. bind looks the four children up in a fixed order and
 * either returns a binding with every field set or throws, so no field is ever null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.design.placeholder.EmptyStatePlaceholder;

import app.resources.AppResources;

public final class PlaceholderListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final EmptyStatePlaceholder placeholder;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    private PlaceholderListBinding(@NonNull RelativeLayout root, @NonNull RecyclerView list,
            @NonNull EmptyStatePlaceholder placeholder,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
        this.root = root;
        this.list = list;
        this.placeholder = placeholder;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlaceholderListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Order matters only for reporting. If both the refresh layout and the toolbar are absent,
        // id holds refreshLayout when the break happens, and the toolbar is never searched for.
        missingId: {
            id = AppResources.ViewIds.placeholderList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = AppResources.ViewIds.emptyPlaceholder;
            EmptyStatePlaceholder placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = AppResources.ViewIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // This is the shared AppResources.ViewIds.toolbar id, which RecyclerToolbarBinding and
            // SettingsBinding also look up.
            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new PlaceholderListBinding((RelativeLayout) rootView, list, placeholder,
                    refreshLayout, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
