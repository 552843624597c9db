/*
 * Binds a LinearLayout-rooted screen that combines several lists, layout blocks, a detail frame
 * with a scroll view, a progress bar, a toolbar, an empty-state text and an embedded search bar.
 * bind performs sixteen lookups under the passed root, one per public field, and builds the
 * binding only when all of them succeed, so every field is non-null afterwards. The search bar is
 * the one field held as another binding rather than a view. Its view is found like the others and
 * then handed to TransactionsListBinding.bind, so that nested binding is built in the middle of
 * this one. There is no inflate method, so the caller supplies an already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ListDetailBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout; getRoot() returns this same object.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView mainList;

    @NonNull
    public final LinearLayout headerBlock;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final LinearLayout summaryBlock;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final ImageView summaryIcon;

    @NonNull
    public final LinearLayout footerBlock;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Looked up with the loading id constant rather than a progress-specific one;
     * WebLoadingBinding in this package uses the same constant for its LoadingView.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView gridList;

    /**
     * Not a View but a nested binding built from the view with the searchBar id; the search bar's
     * own child views are reached through this object.
     */
    @NonNull
    public final TransactionsListBinding searchBar;

    @NonNull
    public final TextView emptyText;

    private ListDetailBinding(@NonNull LinearLayout rootLayout,
                              @NonNull RecyclerView mainList,
                              @NonNull LinearLayout headerBlock,
                              @NonNull TextView headerTitle,
                              @NonNull LinearLayout summaryBlock,
                              @NonNull TextView summaryText,
                              @NonNull ImageView summaryIcon,
                              @NonNull LinearLayout footerBlock,
                              @NonNull RecyclerView secondList,
                              @NonNull ProgressBar progress,
                              @NonNull FrameLayout frame,
                              @NonNull NestedScrollView scrollView,
                              @NonNull ImageButton actionButton,
                              @NonNull Toolbar toolbar,
                              @NonNull RecyclerView gridList,
                              @NonNull TransactionsListBinding searchBar,
                              @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.mainList = mainList;
        this.headerBlock = headerBlock;
        this.headerTitle = headerTitle;
        this.summaryBlock = summaryBlock;
        this.summaryText = summaryText;
        this.summaryIcon = summaryIcon;
        this.footerBlock = footerBlock;
        this.secondList = secondList;
        this.progress = progress;
        this.frame = frame;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.gridList = gridList;
        this.searchBar = searchBar;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The sixteen lookups are nested so that each runs only when every earlier one succeeded, and
     * id is overwritten right before each lookup. When any check fails, control skips to the throw
     * with id still naming the failed lookup. For example, if the first seven views are found but
     * secondList is absent, id equals secondList and later views such as progress or toolbar are
     * never searched. The order here is therefore the order in which missing views get reported.
     * Inserting a new view into the chain changes which id is named when several are missing.
     */
    @NonNull
    public static ListDetailBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.mainList;
        RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
        if (mainList != null) {
            id = AppResources.ViewIds.headerBlock;
            LinearLayout headerBlock = ViewBindings.findChildViewById(rootView, id);
            if (headerBlock != null) {
                id = AppResources.ViewIds.headerTitle;
                TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
                if (headerTitle != null) {
                    id = AppResources.ViewIds.summaryBlock;
                    LinearLayout summaryBlock = ViewBindings.findChildViewById(rootView, id);
                    if (summaryBlock != null) {
                        id = AppResources.ViewIds.summaryText;
                        TextView summaryText = ViewBindings.findChildViewById(rootView, id);
                        if (summaryText != null) {
                            id = AppResources.ViewIds.summaryIcon;
                            ImageView summaryIcon = ViewBindings.findChildViewById(rootView, id);
                            if (summaryIcon != null) {
                                id = AppResources.ViewIds.footerBlock;
                                LinearLayout footerBlock = ViewBindings.findChildViewById(rootView, id);
                                if (footerBlock != null) {
                                    id = AppResources.ViewIds.secondList;
                                    RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
                                    if (secondList != null) {
                                        id = AppResources.ViewIds.loading;
                                        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                                        if (progress != null) {
                                            id = AppResources.ViewIds.detailFrame;
                                            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
                                            if (frame != null) {
                                                id = AppResources.ViewIds.detailScroll;
                                                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                if (scrollView != null) {
                                                    id = AppResources.ViewIds.actionButton;
                                                    ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (actionButton != null) {
                                                        id = AppResources.ViewIds.toolbar;
                                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            id = AppResources.ViewIds.gridList;
                                                            RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
                                                            if (gridList != null) {
                                                                id = AppResources.ViewIds.searchBar;
                                                                // Found as a plain View because it serves as the
                                                                // root handed to the nested binding, not as a widget
                                                                // of a fixed type.
                                                                View searchBarView = ViewBindings.findChildViewById(rootView, id);
                                                                if (searchBarView != null) {
                                                                    // The nested bind runs before emptyText is looked
                                                                    // up, and id moves on to emptyText only after it
                                                                    // returns.
                                                                    TransactionsListBinding searchBar = TransactionsListBinding.bind(searchBarView);
                                                                    id = AppResources.ViewIds.emptyText;
                                                                    TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (emptyText != null) {
                                                                        // The cast to LinearLayout happens only after all
                                                                        // sixteen lookups, and getRoot() later returns the
                                                                        // same object that was passed to bind.
                                                                        return new ListDetailBinding((LinearLayout) rootView, mainList, headerBlock, headerTitle, summaryBlock, summaryText, summaryIcon, footerBlock, secondList, progress, frame, scrollView, actionButton, toolbar, gridList, searchBar, emptyText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any level of the nesting; id names whichever lookup returned null first.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
