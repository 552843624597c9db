/*
 * Binds a ConstraintLayout screen with a toolbar, a loading indicator, a scroll view, a divider,
 * an action button and an included sub-layout that gets its own EmptyStateBinding. bind walks six
 * ids in order and binds the include as soon as its view is found. It throws a
 * NullPointerException naming the first id that is absent. Callers inflate the layout elsewhere
 * and pass its root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.loading.LoadingView;

public final class LoadingScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Typed as a plain View, so any view type carrying the divider id passes the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Holds a nested binding rather than the raw included view; the include's own children are
     * reached through this object's fields.
     */
    @NonNull
    public final EmptyStateBinding summaryInclude;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    private LoadingScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull View divider,
            @NonNull EmptyStateBinding summaryInclude,
            @NonNull LoadingView loadingView,
            @NonNull ScrollView scrollView,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.summaryInclude = summaryInclude;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingScreenBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = AppResources.ResourceIds.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(view, id);
            if (loadingView != null) {
                id = AppResources.ResourceIds.summaryInclude;
                // The include's root is fetched as a plain View and handed to
                // EmptyStateBinding.bind on the next line, before the divider and later ids are
                // checked. Any exception from that nested bind therefore surfaces ahead of this
                // method's own lookups for the rest of the screen.
                View summaryInclude = ViewBindings.findChildViewById(view, id);
                if (summaryInclude != null) {
                    EmptyStateBinding bindedSummaryInclude = EmptyStateBinding.bind(summaryInclude);
                    id = AppResources.ResourceIds.divider;
                    View divider = ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        id = AppResources.ResourceIds.loadingActionButton;
                        Button actionButton = ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {
                            id = AppResources.ResourceIds.loadingScrollView;
                            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                            if (scrollView != null) {
                                // The toolbar is checked last. A layout missing only the toolbar
                                // gets through every earlier lookup, including the nested bind,
                                // before failing here.
                                id = AppResources.ResourceIds.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    return new LoadingScreenBinding((ConstraintLayout) view, actionButton, divider, bindedSummaryInclude, loadingView, scrollView,
                                            toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId =
        view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
