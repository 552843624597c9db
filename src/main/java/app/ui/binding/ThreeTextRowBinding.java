/*
 * Binds a LinearLayout row holding six text views. Three are resolved through AppResources ids and
 * three through ids from another R class. bind casts the root first and then finds the six
 * children in order, so a wrong root type fails before any lookup, while a missing child is
 * reported by its resource name. The root is stored twice, as root and as container, and both
 * point at the same LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ThreeTextRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Declared with the fully qualified android.widget.TextView, which is the same type as the
     * imported TextView used by the fields below.
     */
    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView secondText;

    @NonNull
    public final android.widget.TextView thirdText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    /**
     * Parameter order differs from field declaration order. Root and container come first, then
     * the three AppResources text views, then title, secondText and thirdText, and the return
     * statement in bind must follow this order.
     */
    private ThreeTextRowBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView amountText, @NonNull android.widget.TextView title, @NonNull android.widget.TextView secondText, @NonNull android.widget.TextView thirdText) {
        this.root = root;
        this.title = title;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThreeTextRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The cast sits inside the block before the first lookup, so a root that is not a
            // LinearLayout throws ClassCastException even when every child is present.
            LinearLayout container = (LinearLayout) rootView;

            id = AppResources.ViewIds.rowTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rowSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rowAmountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            // From here on the ids come from another R class. When a break leads to the message
            // below, they are still resolved through rootView's resources.
            id = welrera.ru.commonapp.R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
              break missingId;
            }

            id = welrera.ru.commonapp.R.id.secondText;
            android.widget.TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
              break missingId;
            }

            id = welrera.ru.commonapp.R.id.thirdText;
            android.widget.TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
              break missingId;
            }

            return new ThreeTextRowBinding(container, container, titleText, subtitleText,
                    amountText, title, secondText, thirdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
