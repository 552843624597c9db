/*
 * Holds typed references to the four child views of a card item whose root is a FrameLayout. The
 * holder is built in one of two ways: inflate creates the layout and passes it to bind, or a
 * caller passes an existing view straight to bind. bind looks up each child by ID in a fixed
 * order. It builds the holder only when every child is found, and otherwise throws naming the
 * first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class CardItemBinding5 implements ViewBinding {

    /**
     * Returned by getRoot; it is the same view that was passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    private CardItemBinding5(@NonNull FrameLayout root, @NonNull ImageView iconImage, @NonNull CardView cardView, @NonNull ImageView badgeImage, @NonNull TextView titleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding5 bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup. When a lookup returns null, control falls
        // out of the nested ifs with id still naming that view; for example, a missing badge
        // leaves id at cardBadgeImage.
        int id;
        id = AppResources.ViewIds.cardIconImage;
        // findChildViewById searches the descendants of rootView, and the order of these lookups
        // decides which missing view is reported first.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = AppResources.ViewIds.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = AppResources.ViewIds.cardBadgeImage;
                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (badgeImage != null) {
                    id = AppResources.ViewIds.cardTitleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The cast throws ClassCastException if the view passed in is not a
                        // FrameLayout.
                        return new CardItemBinding5((FrameLayout) rootView, iconImage, cardView, badgeImage, titleText);
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric ID into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardItemBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without adding the view yet. The view is
        // added below only when asked, and either way the inflated view becomes the binding's
        // root.
        View root = inflater.inflate(welrera.ru.commonapp.R.layout.card_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CardItemBinding5.bind(root);
    }
}
