/*
 * Binds a summary card layout, rooted in a CardView, to typed references for nine child views:
 * eight text views for title, subtitle, value, caption, footer, action, undiscounted amount and
 * discount description, plus one untyped pending view. bind looks each one up by id in field order
 * and stops at the first absent id by throwing through missing. Only then does it cast the root
 * and build the instance through the private constructor, so a returned binding has no null field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class SummaryCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView amountWithoutDiscount;

    @NonNull
    public final TextView discountDescription;

    /**
     * Held as a plain View, with no narrower type, so bind accepts whatever widget the layout
     * places at this id.
     */
    @NonNull
    public final View pending;

    /**
     * Only bind calls this. Seven parameters in a row are TextViews, so their order here and in
     * the call inside bind must match the fields, or values land in the wrong field without a
     * compile error.
     */
    private SummaryCardBinding(
            @NonNull CardView rootCard,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText,
            @NonNull TextView captionText,
            @NonNull TextView footerText,
            @NonNull TextView actionText,
            @NonNull TextView amountWithoutDiscount,
            @NonNull TextView discountDescription,
            @NonNull View pending) {
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.amountWithoutDiscount = amountWithoutDiscount;
        this.discountDescription = discountDescription;
        this.pending = pending;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootCard;
    }

    /**
     * The view must be the card's root. Each lookup searches below it, and a cast fails with
     * ClassCastException when the view at an id has another type.
     */
    @NonNull
    public static SummaryCardBinding bind(@NonNull View view) {
        int id = ViewIds.cardTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) return missing(view, id);

        id = ViewIds.cardSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) return missing(view, id);

        id = ViewIds.cardValueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
        if (valueText == null) return missing(view, id);

        id = ViewIds.cardCaptionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (captionText == null) return missing(view, id);

        id = ViewIds.cardFooterText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) return missing(view, id);

        id = ViewIds.noteText;
        TextView actionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (actionText == null) return missing(view, id);

        id = ViewIds.amountWithoutDiscount;
        TextView amountWithoutDiscount = (TextView) ViewBindings.findChildViewById(view, id);
        if (amountWithoutDiscount == null) return missing(view, id);

        id = ViewIds.discountDescription;
        TextView discountDescription = (TextView) ViewBindings.findChildViewById(view, id);
        if (discountDescription == null) return missing(view, id);

        id = ViewIds.pending;
        // No cast is applied, so only absence, not type, can fail this step.
        View pending = ViewBindings.findChildViewById(view, id);
        if (pending == null) return missing(view, id);

        // The cast runs after all nine lookups, so a missing child is reported before a
        // non-CardView root.
        return new SummaryCardBinding(
                (CardView) view,
                titleText,
                subtitleText,
                valueText,
                captionText,
                footerText,
                actionText,
                amountWithoutDiscount,
                discountDescription,
                pending);
    }

    /**
     * Always throws, naming the missing view's resource entry. The binding return type exists only
     * so bind can write return missing(...).
     */
    @NonNull
    private static SummaryCardBinding missing(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
