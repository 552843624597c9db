/*
 * Inflates or binds a transaction detail layout rooted in a CoordinatorLayout, giving typed access
 * to a dimming view, a list, a scrolling content area, a sign actions view, two frames and a
 * progress bar. inflate creates the view tree from a layout resource and hands it to bind. bind
 * resolves each child by id in sequence and throws on the first one missing. The private
 * constructor runs only after every lookup, so a returned binding has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.TransactionSignActionsView;

public final class TransactionDetailBinding10 implements ViewBinding {

    /**
     * The view given to bind, cast to CoordinatorLayout; getRoot returns it.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Declared as plain View, so any view class found under the dimBackground id is accepted.
     */
    @NonNull
    public final View dimBackground;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TransactionSignActionsView signActionsView;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * Only bind calls this, after checking each argument for null; argument order matches field
     * order.
     */
    private TransactionDetailBinding10(@NonNull CoordinatorLayout rootLayout,
            @NonNull View dimBackground,
            @NonNull RecyclerView recyclerList,
            @NonNull LinearLayout contentLayout,
            @NonNull NestedScrollView scrollContainer,
            @NonNull TransactionSignActionsView signActionsView,
            @NonNull FrameLayout leftFrame,
            @NonNull FrameLayout rightFrame,
            @NonNull ProgressBar loadingBar) {
        this.rootLayout = rootLayout;
        this.dimBackground = dimBackground;
        this.recyclerList = recyclerList;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.signActionsView = signActionsView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.loadingBar = loadingBar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /**
     * The layout resource comes from the commonapp R class, while bind looks up ids through
     * AppResources.ViewIds. The two must therefore describe the same layout.
     */
    @NonNull
    public static TransactionDetailBinding10 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides LayoutParams. addView below attaches the
        // view when asked and needs a non-null parent in that case.
        View root = inflater.inflate(welrera.ru.commonapp.R.layout.transaction_detail_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionDetailBinding10 bind(@NonNull View rootView) {
        // Each lookup throws directly with its own message, so the first missing view in this
        // order is the one reported. The @NonNull on the local is only an annotation and does not
        // stop a null result from reaching the check.
        @NonNull View dimBackground = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.dimBackground);
        if (dimBackground == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(AppResources.ViewIds.dimBackground));
        }

        @NonNull RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.recyclerList);
        if (recyclerList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(AppResources.ViewIds.recyclerList));
        }

        @NonNull LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.contentLayout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(AppResources.ViewIds.contentLayout));
        }

        @NonNull NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.scrollContainer);
        if (scrollContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(AppResources.ViewIds.scrollContainer));
        }

        // The cast to TransactionSignActionsView happens on assignment, so a view of another class
        // under this id throws ClassCastException rather than the missing-view exception.
        @NonNull TransactionSignActionsView signActionsView = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.signActionsView);
        if (signActionsView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(AppResources.ViewIds.signActionsView));
        }

        @NonNull FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.leftFrame);
        if (leftFrame == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(AppResources.ViewIds.leftFrame));
        }

        @NonNull FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.rightFrame);
        if (rightFrame == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(AppResources.ViewIds.rightFrame));
        }

        @NonNull ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.loadingBar);
        if (loadingBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(AppResources.ViewIds.loadingBar));
        }

        // The cast of rootView to CoordinatorLayout throws ClassCastException if bind receives a
        // root of another type.
        return new TransactionDetailBinding10((CoordinatorLayout) rootView, dimBackground, recyclerList,
                contentLayout, scrollContainer, signActionsView, leftFrame, rightFrame, loadingBar);
    }
}
