/*
 * Holds typed references to the views of a home screen: a button, an empty-state placeholder, a
 * progress bar, a swipe-refresh layout, a shimmer layout, a list, a content layout, an image, a
 * frame container and a toolbar. Only bind is offered, so the caller inflates the layout elsewhere
 * and passes in its root. bind looks up ten required IDs in a fixed order, stops at the first one
 * not found and throws a NullPointerException with that ID's resource name; when all are present
 * it returns an immutable holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources.ResourceIds;

import welrera.ru.design.placeholder.EmptyStatePlaceholder;

public final class HomeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final EmptyStatePlaceholder placeholder;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    private HomeBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
            @NonNull EmptyStatePlaceholder placeholder, @NonNull ProgressBar progressBar,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout,
            @NonNull ImageView imageView, @NonNull FrameLayout container,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.placeholder = placeholder;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Needs an already-inflated tree whose root is a RelativeLayout; the cast happens only after
     * all ten lookups pass, so a wrong root type surfaces as ClassCastException rather than as a
     * missing-ID error.
     */
    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned before each lookup, the failure path below knows which view was
        // absent; for example, if the shimmer layout is missing, the button, placeholder, progress
        // bar and refresh layout have already been found, id equals ResourceIds.homeShimmerLayout
        // and the remaining five views are not searched.
        missingId: {
            id = ResourceIds.homeButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.homePlaceholder;
            EmptyStatePlaceholder placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = ResourceIds.homeProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.homeRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ResourceIds.homeShimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = ResourceIds.homeRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.homeContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.homeImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.homeContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // ResourceIds.toolbar has no screen prefix and is also used by SearchHeaderBinding, so
            // both layouts must give their toolbar this same ID.
            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new HomeBinding((RelativeLayout) rootView, button, placeholder, progressBar,
                    refreshLayout, shimmerLayout, recyclerView, contentLayout, imageView, container,
                    toolbar);
        }
        // The numeric ID is turned into its resource name through the root view's Resources, so
        // the exception text names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
