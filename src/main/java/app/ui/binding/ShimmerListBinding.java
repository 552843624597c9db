/*
 * Binds a layout built around a ShimmerFrameLayout placeholder with header and footer blocks,
 * lists, an error view and an empty-state view, and holds the root as a plain View so no cast is
 * needed. bind checks eight views. The first four sit inside a nested chain that falls through to
 * one shared throw; the last four have separate checks that each throw immediately. Both paths
 * produce the same message format. inflate adds the layout straight into a given parent and then
 * binds the parent itself, so the parent becomes the binding's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding implements ViewBinding {
    /**
     * Stores whatever view bind received; when the binding comes from inflate, this is the parent,
     * not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView optionsList;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerView;

    @NonNull
    public final android.view.View errorView;

    @NonNull
    public final android.view.View emptyList;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    private ShimmerListBinding(@NonNull View rootView,
                               @NonNull RelativeLayout header,
                               @NonNull RelativeLayout footer,
                               @NonNull RecyclerView list,
                               @NonNull ShimmerFrameLayout shimmerLayout, @NonNull androidx.recyclerview.widget.RecyclerView optionsList, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerView, @NonNull android.view.View errorView, @NonNull android.view.View emptyList) {
        this.rootView = rootView;
        this.optionsList = optionsList;
        this.shimmerView = shimmerView;
        this.errorView = errorView;
        this.emptyList = emptyList;
        this.header = header;
        this.footer = footer;
        this.list = list;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerListBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.shimmerHeader;
        RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = AppResources.ViewIds.shimmerFooter;
            RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer != null) {
                id = AppResources.ViewIds.shimmerList;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = AppResources.ViewIds.shimmerLayout;
                    ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (shimmerLayout != null) {
                        // From here on, ids come from the generated R class, and each missing view
                        // throws on the spot instead of falling out to the shared throw at the
                        // end. id is still updated first, so the message names the right resource.
                        id = welrera.ru.commonapp.R.id.optionsList;
                        androidx.recyclerview.widget.RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
                        if (optionsList == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        }
                        id = welrera.ru.commonapp.R.id.shimmerView;
                        com.facebook.shimmer.ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
                        if (shimmerView == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        }
                        id = welrera.ru.commonapp.R.id.errorView;
                        android.view.View errorView = ViewBindings.findChildViewById(rootView, id);
                        if (errorView == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        }
                        id = welrera.ru.commonapp.R.id.emptyList;
                        android.view.View emptyList = ViewBindings.findChildViewById(rootView, id);
                        if (emptyList == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        }
                        // Constructor parameters run header, footer, list, shimmerLayout and then
                        // the four later views, which differs from the field declaration order.
                        // Arguments are matched by position, so any change must keep call and
                        // signature in step.
                        return new ShimmerListBinding(rootView, header, footer, list, shimmerLayout, optionsList, shimmerView, errorView, emptyList);
                    }
                }
            }
        }
        // Reached only when one of the first four lookups fails; id then names that view, for
        // example shimmerList when header and footer are found but list is not.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to the parent it is given and bind then runs on that
        // parent, so a parent is required. A null one is rejected here with the message "parent"
        // before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument call attaches the inflated views to it. Its
        // return value is not needed because bind is called on parent directly. Lookups then
        // search everything under parent, not only the views just added.
        inflater.inflate(AppResources.LayoutIds.shimmerList, parent);
        return bind(parent);
    }
}
