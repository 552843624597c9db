/*
 * Binds a layout rooted at a RelativeLayout that holds a SwipeRefreshLayout, a RecyclerView and a
 * Toolbar. Callers can use inflate, which inflates the swipe-recycler layout, optionally adds it
 * to a parent and then binds it. They can also call bind on a view they inflated themselves. bind
 * checks the three children in order and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SwipeRecyclerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private SwipeRecyclerBinding(
            @NonNull RelativeLayout root,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SwipeRecyclerBinding bind(@NonNull View view) {
        // The toolbar is found with ViewIds.toolbar, the same ID RecyclerToolbarBinding5 uses. The
        // recycler view here has its own swipeRecyclerView ID.
        int id = ViewIds.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
        if (swipeRefresh != null) {
            id = ViewIds.swipeRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    return new SwipeRecyclerBinding(
                            (RelativeLayout) view,
                            swipeRefresh,
                            recyclerView,
                            toolbar);
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SwipeRecyclerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the RelativeLayout itself and parent only
        // supplies layout parameters. Attaching is done by addView below when attachToParent asks
        // for it.
        View view = inflater.inflate(LayoutIds.swipeRecycler, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
