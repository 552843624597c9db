/*
 * Holds typed references to the views of a card item, built once by the static bind method from an
 * already inflated root. bind looks up each required child by id beneath the root and treats the
 * root itself as the card layout. It then either builds the instance or throws a
 * NullPointerException naming the first id it could not find; getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.ImageView done;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The root and the card layout are separate arguments, but bind passes the same object for
     * both, so rootView and cardLayout always refer to one view.
     */
    private CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull ConstraintLayout cardLayout, @NonNull TextView titleText, @NonNull android.widget.TextView name, @NonNull android.widget.ImageView done) {
        this.rootView = rootView;
        this.name = name;
        this.done = done;
        this.iconImage = iconImage;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the constant that failed; only a complete set of views reaches the return.
        missingId: {
            id = ResourceIds.cardIconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The root is cast rather than searched because findChildViewById scans only beneath
            // the root; a root that is not a ConstraintLayout fails here with a
            // ClassCastException, after the icon lookup and before the title lookup.
            ConstraintLayout cardLayout = (ConstraintLayout) rootView;

            id = ResourceIds.cardTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // name and done take their ids from a different R class than the other views, but are
            // checked the same way.
            id = welrera.ru.commonapp.R.id.name;
            android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
              break missingId;
            }

            id = welrera.ru.commonapp.R.id.done;
            android.widget.ImageView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
              break missingId;
            }

            return new CardItemBinding2(cardLayout, iconImage, cardLayout, titleText, name, done);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
