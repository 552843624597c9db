/*
 * Wraps an inflated card view and exposes six of its text views as typed fields; instances are
 * built only through bind. bind looks up each child by ID and stops at the first one missing,
 * throwing with that ID's resource name. Otherwise it passes the found views to the private
 * constructor, and the root itself must be a CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final android.widget.TextView offerTitle;

    @NonNull
    public final android.widget.TextView offerDescription;

    @NonNull
    public final android.widget.TextView currentBonusCount;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    /**
     * The parameter order differs from the field declaration order: the title, subtitle and value
     * views come before the offer and bonus views, and bind passes them in that same order.
     */
    private CardTextBinding(@NonNull CardView root, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull android.widget.TextView offerTitle, @NonNull android.widget.TextView offerDescription, @NonNull android.widget.TextView currentBonusCount) {
        this.root = root;
        this.offerTitle = offerTitle;
        this.offerDescription = offerDescription;
        this.currentBonusCount = currentBonusCount;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardTextBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing required view.
        int id;
        missingId: {
            id = ViewIds.card_text_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.card_text_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.card_text_value;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // The last three IDs come from a separate generated R class rather than ViewIds. The
            // lookup, the break and the missing-view message work the same way for them.
            id = welrera.ru.commonapp.R.id.offerTitle;
            android.widget.TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
            if (offerTitle == null) {
              break missingId;
            }

            id = welrera.ru.commonapp.R.id.offerDescription;
            android.widget.TextView offerDescription = ViewBindings.findChildViewById(rootView, id);
            if (offerDescription == null) {
              break missingId;
            }

            id = welrera.ru.commonapp.R.id.currentBonusCount;
            android.widget.TextView currentBonusCount = ViewBindings.findChildViewById(rootView, id);
            if (currentBonusCount == null) {
              break missingId;
            }

            // Casting to CardView throws ClassCastException if the bound root is of another type,
            // even when all six children were found.
            return new CardTextBinding((CardView) rootView, titleView, subtitleView, valueView, offerTitle, offerDescription, currentBonusCount);
        }
        // id still holds the ID of the lookup that failed. For example, it is the offer
        // description's ID when the title, subtitle, value and offer title were found but the
        // description was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
