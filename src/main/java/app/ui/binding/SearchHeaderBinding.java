/*
 * Gathers the many views of a header-with-search layout: side containers, a search box, back and
 * menu icons, a toolbar, an inner header layout, a search bar, a body container, title and
 * subtitle, a swipe-refresh layout and a content frame. The caller inflates the layout elsewhere
 * and passes its root to bind. bind checks thirteen IDs in a fixed order, wraps the search bar's
 * view in a nested LabelBinding, and throws a NullPointerException naming the first missing ID.
 * The root is cast to ConstraintLayout only once every lookup has passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.design.searchbox.SearchBox;

import app.resources.ResourceIds;

public final class SearchHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final SearchBox searchBox;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView menuIcon;

    /**
     * A ConstraintLayout found by ID below the root, so it is a different view from rootView even
     * though both have this type.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Nested binding built by LabelBinding.bind from the view under ResourceIds.headerSearchBar;
     * the underlying view is not stored separately.
     */
    @NonNull
    public final LabelBinding searchBar;

    @NonNull
    public final LinearLayout bodyContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Private so that instances come only from bind, which makes sure each argument was found
     * before construction.
     */
    private SearchHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
            @NonNull SearchBox searchBox, @NonNull ImageView backIcon, @NonNull Toolbar toolbar,
            @NonNull ImageView menuIcon, @NonNull ConstraintLayout headerLayout,
            @NonNull LabelBinding searchBar, @NonNull LinearLayout bodyContainer,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.searchBox = searchBox;
        this.backIcon = backIcon;
        this.toolbar = toolbar;
        this.menuIcon = menuIcon;
        this.headerLayout = headerLayout;
        this.searchBar = searchBar;
        this.bodyContainer = bodyContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, and id always holds the ID currently being searched, so
        // a break at any step leaves it naming that view. For example, if the toolbar is absent,
        // the two containers, the search box and the back icon have been found, id equals
        // ResourceIds.toolbar and the remaining eight lookups are skipped.
        missingId: {
            id = ResourceIds.headerLeftContainer;
            LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = ResourceIds.headerRightContainer;
            LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = ResourceIds.headerSearchBox;
            SearchBox searchBox = ViewBindings.findChildViewById(rootView, id);
            if (searchBox == null) {
                break missingId;
            }

            id = ResourceIds.headerBackIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            // Shares ResourceIds.toolbar with HomeBinding, so renaming that ID affects both
            // layouts.
            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.headerMenuIcon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = ResourceIds.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.headerSearchBar;
            View searchBarView = ViewBindings.findChildViewById(rootView, id);
            if (searchBarView == null) {
                break missingId;
            }
            // Reached only after the null check, so LabelBinding.bind never receives null; an
            // exception thrown inside it propagates as is and is not turned into the missing-ID
            // message below.
            LabelBinding searchBar = LabelBinding.bind(searchBarView);

            id = ResourceIds.headerBodyContainer;
            LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
            if (bodyContainer == null) {
                break missingId;
            }

            id = ResourceIds.headerTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.headerSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.headerRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ResourceIds.headerContentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            return new SearchHeaderBinding((ConstraintLayout) rootView, leftContainer,
                    rightContainer, searchBox, backIcon, toolbar, menuIcon, headerLayout, searchBar,
                    bodyContainer, titleView, subtitleView, refreshLayout, contentFrame);
        }
        // Builds the message from the resource name of the ID that was missing, read through the
        // root view's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
