/*
 * Binds an already-inflated ConstraintLayout to typed references for sixteen required child views.
 * bind looks up each child by id in a fixed order, stops at the first one not found and throws,
 * and otherwise passes them all to the private constructor. The resulting object only holds the
 * references, and getRoot returns the view that was passed to bind.
 */
package detailbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

/**
 * Each public field is final and non-null once bind returns; no instance can be built with a view
 * missing.
 */
public final class ContentDetailBinding implements ViewBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final Button actionButton;
    /**
     * Filled from the view with id ViewIds.mainText, not an id named after the amount;
     * PaymentFormBinding reads the same id into errorText.
     */
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView footerView;
    /**
     * Read from ViewIds.icon, the id PaymentFormBinding stores as helpIcon.
     */
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * Looked up last, so a layout missing both the toolbar and an earlier view reports the earlier
     * one.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * Plain View read from ViewIds.divider; bottomDivider and separatorView are separate lookups
     * with their own ids.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView valueView;
    /**
     * The view given to bind, cast to ConstraintLayout; exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way in; arguments follow the lookup order in bind rather than
     * the field order, and since many share the type TextView or View, swapping two of them would
     * still compile.
     */
    private ContentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull View divider,
            @NonNull TextView subtitleView, @NonNull Button actionButton, @NonNull TextView statusView,
            @NonNull ImageView iconView, @NonNull TextView amountView, @NonNull TextView dateView,
            @NonNull ImageView avatarView, @NonNull View separatorView, @NonNull TextView labelView,
            @NonNull TextView valueView, @NonNull TextView noteView, @NonNull View bottomDivider,
            @NonNull TextView footerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.statusView = statusView;
        this.iconView = iconView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.avatarView = avatarView;
        this.separatorView = separatorView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.noteView = noteView;
        this.bottomDivider = bottomDivider;
        this.footerView = footerView;
        this.toolbar = toolbar;
    }

    /**
     * Expects the root of this layout; the cast to ConstraintLayout when building the result
     * throws ClassCastException for any other root type, and each child cast throws the same way
     * if its id points at a view of another class.
     */
    @NonNull
    public static ContentDetailBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // throw below names exactly that view; for example, if title and divider are found but
        // subtitle is not, the nesting unwinds with id equal to ViewIds.subtitle.
        int id = ViewIds.title;
        // Casting a null result does not throw in Java, so the null check after each cast is what
        // decides success.
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = ViewIds.subtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleView != null) {
                    id = ViewIds.actionButton;
                    Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
                    if (actionButton != null) {
                        id = ViewIds.status;
                        TextView statusView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (statusView != null) {
                            id = ViewIds.icon;
                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (iconView != null) {
                                id = ViewIds.mainText;
                                TextView amountView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (amountView != null) {
                                    id = ViewIds.date;
                                    TextView dateView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (dateView != null) {
                                        id = ViewIds.avatar;
                                        ImageView avatarView = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (avatarView != null) {
                                            id = ViewIds.separator;
                                            View separatorView = ViewBindings.findChildViewById(view, id);
                                            if (separatorView != null) {
                                                id = ViewIds.label;
                                                TextView labelView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (labelView != null) {
                                                    id = ViewIds.value;
                                                    TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (valueView != null) {
                                                        id = ViewIds.note;
                                                        TextView noteView = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (noteView != null) {
                                                            id = ViewIds.bottomDivider;
                                                            View bottomDivider = ViewBindings.findChildViewById(view, id);
                                                            if (bottomDivider != null) {
                                                                id = ViewIds.footer;
                                                                TextView footerView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (footerView != null) {
                                                                    id = ViewIds.toolbar;
                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                                    if (toolbar != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null views.
                                                                        return new ContentDetailBinding((ConstraintLayout) view, titleView,
                                                                                divider, subtitleView, actionButton, statusView, iconView, amountView, dateView, avatarView,
                                                                                separatorView, labelView, valueView, noteView, bottomDivider, footerView, toolbar);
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
        // Any null lookup falls through here; getResourceName turns the numeric id into its
        // resource name for the message, and a NullPointerException is what callers see for a
        // layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same instance passed to bind, not a copy or a new lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
