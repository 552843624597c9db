/*
 * Binds a layout rooted at a RelativeLayout that holds a scrolling content area, texts, icons and
 * a toolbar. bind resolves each child by resource id in a set order and exits at the first absent
 * one, throwing with that resource's name. Otherwise it builds the binding through the private
 * constructor, and getRoot returns the bound view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ScrollContentBinding implements ViewBinding {
    /**
     * Private, reached through getRoot and set only from bind. bind casts the bound view to
     * RelativeLayout after all lookups.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Only assigns. The non-null promise on each field comes from bind checking every lookup
     * first.
     */
    private ScrollContentBinding(@NonNull RelativeLayout root, @NonNull TextView titleText,
                                 @NonNull TextView subtitleText, @NonNull LinearLayout headerLayout,
                                 @NonNull ImageView leadingIcon, @NonNull TextView valueText,
                                 @NonNull ScrollView contentScroll, @NonNull LinearLayout detailsLayout,
                                 @NonNull ImageView trailingIcon, @NonNull TextView captionText,
                                 @NonNull ImageView actionIcon, @NonNull Toolbar toolbar,
                                 @NonNull TextView footerText, @NonNull ImageView closeIcon) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.leadingIcon = leadingIcon;
        this.valueText = valueText;
        this.contentScroll = contentScroll;
        this.detailsLayout = detailsLayout;
        this.trailingIcon = trailingIcon;
        this.captionText = captionText;
        this.actionIcon = actionIcon;
        this.toolbar = toolbar;
        this.footerText = footerText;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View view) {
        // Holds the id of the current lookup. On a break it identifies the first missing child for
        // the exception.
        int id;
        missingId:
        {
            // Example: if the view has no child with scroll_title_text, the first check breaks at
            // once. None of the other twelve lookups run, and the exception names
            // scroll_title_text.
            id = AppResources.ViewIds.scroll_title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            id = AppResources.ViewIds.scroll_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missingId;

            id = AppResources.ViewIds.scroll_header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) break missingId;

            id = AppResources.ViewIds.scroll_leading_icon;
            ImageView leadingIcon = ViewBindings.findChildViewById(view, id);
            if (leadingIcon == null) break missingId;

            id = AppResources.ViewIds.scroll_value_text;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) break missingId;

            // The id scroll_view is also used by PaymentFormBinding4 for a NestedScrollView. Here
            // it has to belong to a plain ScrollView, because the generic lookup is cast on
            // assignment and a mismatch throws ClassCastException.
            id = AppResources.ViewIds.scroll_view;
            ScrollView contentScroll = ViewBindings.findChildViewById(view, id);
            if (contentScroll == null) break missingId;

            id = AppResources.ViewIds.scroll_details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(view, id);
            if (detailsLayout == null) break missingId;

            id = AppResources.ViewIds.scroll_trailing_icon;
            ImageView trailingIcon = ViewBindings.findChildViewById(view, id);
            if (trailingIcon == null) break missingId;

            id = AppResources.ViewIds.scroll_caption_text;
            TextView captionText = ViewBindings.findChildViewById(view, id);
            if (captionText == null) break missingId;

            id = AppResources.ViewIds.scroll_action_icon;
            ImageView actionIcon = ViewBindings.findChildViewById(view, id);
            if (actionIcon == null) break missingId;

            // The toolbar uses the shared unprefixed id. It is checked in the middle here, so a
            // missing footer or close icon is reported only if the toolbar exists.
            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break missingId;

            id = AppResources.ViewIds.scroll_footer_text;
            TextView footerText = ViewBindings.findChildViewById(view, id);
            if (footerText == null) break missingId;

            id = AppResources.ViewIds.scroll_close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(view, id);
            if (closeIcon == null) break missingId;

            // The root is cast last, after every child was found. Four ImageViews and several
            // TextViews sit side by side in the argument list, so the order must match the
            // constructor or fields would point at the wrong views.
            return new ScrollContentBinding((RelativeLayout) view, titleText, subtitleText, headerLayout,
                    leadingIcon,
                    valueText, contentScroll, detailsLayout, trailingIcon, captionText,
                    actionIcon, toolbar, footerText, closeIcon);
        }
        // Reached only when a required child view is missing; id holds its resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
