/*
 * Holds typed references to the views of an icon-and-title row, so callers can reach them without
 * looking them up again. The static bind method finds an icon, a title text and a check view among
 * the children of a LinearLayout root, then builds the immutable holder. The root itself also
 * serves as the container. If a child is missing, the lookup stops and a NullPointerException
 * names the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ImageTextBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final android.view.View checkView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    private ImageTextBinding2(@NonNull LinearLayout root, @NonNull LinearLayout container,
            @NonNull ImageView iconImage, @NonNull TextView titleText
    , @NonNull android.view.View checkView) {
        this.root = root;
        this.checkView = checkView;
        this.container = container;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        int id;
        // id holds the ID being looked up at that moment, so after a break the message below names
        // exactly the absent view; if the icon exists but the title does not, it names
        // itemTitleText.
        missingId:
        {
            id = AppResources.ViewIds.itemIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.itemTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // container and root are the same object. The cast throws ClassCastException if the
            // inflated root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            // This ID comes from a different resources class than the two IDs above.
            id = welrera.ru.commonapp.R.id.checkView;
            android.view.View checkView = ViewBindings.findChildViewById(rootView, id);
            if (checkView == null) {
              break missingId;
            }

            return new ImageTextBinding2((LinearLayout) rootView, container, iconImage, titleText, checkView);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
