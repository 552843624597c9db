/*
 * Holds typed references to a list row with an icon, a title and a subtitle inside a
 * RelativeLayout root. bind uses the root itself as the content layout and looks up the three
 * inner views in order. It throws naming the first ID it cannot find, and there is no inflate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class TwoLineItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * The same object as root, because bind passes one view for both.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private TwoLineItemBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout contentLayout, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoLineItemBinding bind(@NonNull View rootView) {
        int id;
        // Cast rather than looked up, because findChildViewById searches only below rootView; a
        // root that is not a RelativeLayout throws ClassCastException.
        RelativeLayout contentLayout = (RelativeLayout) rootView;
        id = AppResources.ViewIds.itemIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = AppResources.ViewIds.itemTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = AppResources.ViewIds.itemSubtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // The same root view fills both the root and contentLayout arguments.
                    return new TwoLineItemBinding(contentLayout, contentLayout, iconImage, titleText, subtitleText);
                }
            }
        }
        // id names the failed lookup; e.g. with the icon and title found but no subtitle, the
        // message names itemSubtitleText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
