/*
 * Holds typed references to a search screen rooted in a ConstraintLayout. These are a search box,
 * a swipe-to-refresh layout, a content frame, a result RecyclerView and a toolbar, plus header and
 * empty-state sections bound through their own binding classes. bind makes seven lookups in a
 * fixed order, each nested inside the previous success. It builds the holder only after the last
 * one, and otherwise throws with the first missing ID. There is no inflate, so callers bind a view
 * tree they already have.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.design.searchbox.SearchBox;
import app.resources.AppResources;

public final class SearchListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Wraps the view found under searchHeader; only this binding is kept, not the header view.
     */
    @NonNull
    public final TextImageRowBinding headerBinding;

    @NonNull
    public final SearchBox searchBox;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Wraps the view found under searchEmptyView; only this binding is kept, not that view.
     */
    @NonNull
    public final LabelBinding emptyBinding;

    private SearchListBinding(@NonNull ConstraintLayout root, @NonNull TextImageRowBinding headerBinding, @NonNull SearchBox searchBox, @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout contentFrame, @NonNull RecyclerView resultList, @NonNull Toolbar toolbar, @NonNull LabelBinding emptyBinding) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.searchBox = searchBox;
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
        this.resultList = resultList;
        this.toolbar = toolbar;
        this.emptyBinding = emptyBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup so the exception names the first view that was not
        // found.
        int id;
        id = AppResources.ViewIds.searchHeader;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            TextImageRowBinding headerBinding = TextImageRowBinding.bind(header);
            id = AppResources.ViewIds.searchBox;
            // The cast to SearchBox throws ClassCastException if the view with this ID is of some
            // other type.
            SearchBox searchBox = (SearchBox) ViewBindings.findChildViewById(rootView, id);
            if (searchBox != null) {
                id = AppResources.ViewIds.searchRefreshLayout;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    id = AppResources.ViewIds.searchContentFrame;
                    FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentFrame != null) {
                        id = AppResources.ViewIds.searchResultList;
                        RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (resultList != null) {
                            // Uses the same toolbar ID as ToolbarFragmentBinding; the search
                            // covers only descendants of rootView, so it finds the toolbar in this
                            // tree.
                            id = AppResources.ViewIds.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = AppResources.ViewIds.searchEmptyView;
                                View emptyList = ViewBindings.findChildViewById(rootView, id);
                                if (emptyList != null) {
                                    // The empty-state binding is built last, so a missing empty
                                    // view still throws even after all six earlier lookups
                                    // succeeded.
                                    LabelBinding emptyBinding = LabelBinding.bind(emptyList);
                                    return new SearchListBinding((ConstraintLayout) rootView, headerBinding, searchBox, refreshLayout, contentFrame, resultList, toolbar, emptyBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails; e.g. a missing result list leaves id at searchResultList
        // and skips the toolbar and empty-view lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
