/*
 * Wraps an inflated card layout so callers reach its icon, title, subtitle and value views through
 * typed fields instead of repeated lookups. The static bind method finds each required child and
 * stops at the first one that is absent. Only when all four are found does it build the holder,
 * whose fields never change afterward.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class CardImageTextBinding implements ViewBinding {
    @NonNull
    private final CardView root;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;

    private CardImageTextBinding(final CardView root, final ImageView iconImage, final TextView titleText, final TextView subtitleText, final TextView valueText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Children are looked up in the order icon, title, subtitle, value. Each lookup runs only
     * after the one before it succeeded. The root must be a CardView, or the cast throws
     * ClassCastException.
     */
    @NonNull
    public static CardImageTextBinding bind(@NonNull final View rootView) {
        int id = ViewIds.cardIcon;
        final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ViewIds.cardTitle;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.cardSubtitle;
                final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = ViewIds.cardValue;
                    final TextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        return new CardImageTextBinding((CardView) rootView, iconImage, titleText, subtitleText, valueText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Because id is reassigned just before each
        // lookup, the message names the first missing ID: with icon and title present but subtitle
        // absent, it reports cardSubtitle.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

}
