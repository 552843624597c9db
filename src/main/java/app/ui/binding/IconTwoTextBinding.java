/*
 * Binds a LinearLayout row holding an icon and two text views. bind looks up the three views by id
 * in order, throws on the first one it cannot find with that view's resource name, and otherwise
 * passes them with the root to the private constructor. The resulting fields are final and point
 * into the tree returned by getRoot.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class IconTwoTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Private, so instances come only from bind, which passes only non-null views.
     */
    private IconTwoTextBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IconTwoTextBinding bind(@NonNull android.view.View rootView) {
        // Holds the id of the current lookup; after a break it tells the throw which view was
        // absent.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.iconTwoTextIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iconTwoTextTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iconTwoTextSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast only after all three views are found, so a non-LinearLayout root
            // surfaces as ClassCastException rather than the missing-view exception.
            return new IconTwoTextBinding(
                    (LinearLayout) rootView,
                    iconImage,
                    titleText,
                    subtitleText
            );
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
