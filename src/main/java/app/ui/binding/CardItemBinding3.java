/*
 * Holds direct references to the child views of a card item layout whose root is a
 * ConstraintLayout, so callers can reach them without their own lookups. The static bind method is
 * the only way to build one. It looks up each required view under a given root in a fixed order
 * and either returns a fully populated binding or throws, so no public field is ever left null.
 * There is no inflate method here, so the caller inflates the layout itself and passes the
 * resulting root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class CardItemBinding3 implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to ConstraintLayout, and returned unchanged by
     * getRoot().
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final View divider;

    // Same view as the root layout
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView details;

    private CardItemBinding3(@NonNull ConstraintLayout rootLayout,
                             @NonNull ImageView icon,
                             @NonNull TextView title,
                             @NonNull ImageView avatar,
                             @NonNull View divider,
                             @NonNull ConstraintLayout container,
                             @NonNull TextView amount,
                             @NonNull TextView subtitle,
                             @NonNull TextView status,
                             @NonNull TextView details) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.avatar = avatar;
        this.divider = divider;
        this.container = container;
        this.amount = amount;
        this.subtitle = subtitle;
        this.status = status;
        this.details = details;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Lookups run in the order icon, title, avatar, divider, amount, subtitle, status, details. id
     * is reassigned just before each one, so when a lookup returns null and control drops out of
     * the nesting, id still holds the id of that first missing view. For example, if icon and
     * title are found but avatar is not, id equals cardAvatar and the exception names that
     * resource. Views after the first missing one are never searched.
     */
    @NonNull
    public static CardItemBinding3 bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.cardIcon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = AppResources.ViewIds.cardTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = AppResources.ViewIds.cardAvatar;
                ImageView avatar = ViewBindings.findChildViewById(rootView, id);
                if (avatar != null) {
                    id = AppResources.ViewIds.cardDivider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        // The container needs no lookup because it is the view passed in. The cast
                        // runs only after the first four views are found, and a root that is not a
                        // ConstraintLayout fails here with ClassCastException.
                        ConstraintLayout container = (ConstraintLayout) rootView;
                        id = AppResources.ViewIds.cardAmount;
                        TextView amount = ViewBindings.findChildViewById(rootView, id);
                        if (amount != null) {
                            id = AppResources.ViewIds.cardSubtitle;
                            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                id = AppResources.ViewIds.cardStatus;
                                TextView status = ViewBindings.findChildViewById(rootView, id);
                                if (status != null) {
                                    id = AppResources.ViewIds.cardDetails;
                                    TextView details = ViewBindings.findChildViewById(rootView, id);
                                    if (details != null) {
                                        // container is passed twice, once as the root and once for
                                        // the container field, so getRoot() and container return
                                        // the same object.
                                        return new CardItemBinding3(container, icon, title, avatar, divider, container, amount, subtitle, status, details);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the integer id left in id into
        // its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
