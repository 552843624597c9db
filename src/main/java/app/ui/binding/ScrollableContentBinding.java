/*
 * Binds a ConstraintLayout screen with a header frame, a divider, a scrolling list, an image, a
 * toolbar, a footer frame and a progress bar. bind looks up each child by id in a fixed order and
 * reuses the root itself as contentLayout. It then passes everything to the private constructor,
 * so every field is non-null. The first missing child stops the lookups and throws with its
 * resource name. There is no inflate method, so the root must come from an inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class ScrollableContentBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * The same object as the root, obtained by a cast in bind rather than a lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Typed as View, so a view of any class carrying the divider id is accepted.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The two layout parameters come first and both are the root. The rest are listed roughly
     * alphabetically, not in lookup order.
     */
    private ScrollableContentBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
            @NonNull FrameLayout footerFrame, @NonNull FrameLayout headerFrame,
            @NonNull ImageView imageView, @NonNull LinearLayout listLayout,
            @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
            @NonNull androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.footerFrame = footerFrame;
        this.headerFrame = headerFrame;
        this.imageView = imageView;
        this.listLayout = listLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollableContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookups run header, divider, list, scroll view, image, toolbar, footer, progress. That
        // order decides which id is reported when several views are absent.
        missingId: {
            id = ViewIds.headerId;
            FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
            if (headerFrame == null) {
                break missingId;
            }

            id = ViewIds.dividerId;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The cast sits between lookups. A root that is not a ConstraintLayout therefore
            // throws ClassCastException after the header and divider are found but before the list
            // is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ViewIds.listId;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = ViewIds.contentScrollId;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.contentImageId;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.toolbarId;
            // Found only inside this root's subtree, so the same toolbar id on other screens does
            // not interfere.
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.footerId;
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            id = ViewIds.contentProgressId;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Arguments are positional, and both frames share the FrameLayout type, so swapping
            // footerFrame and headerFrame here would compile but bind the wrong views.
            return new ScrollableContentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, contentLayout, dividerView, footerFrame, headerFrame, imageView, listLayout, progressBar, scrollView, toolbar);
        }
        // Only reached through a break. Example: if the list is present but the scroll view is
        // missing, id holds ViewIds.contentScrollId and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
