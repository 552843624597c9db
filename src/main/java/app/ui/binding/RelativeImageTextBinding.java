/*
 * Gives typed access to an icon, a title and a value view in a RelativeLayout, built by the static
 * bind method from a view that is already inflated. Lookups stop at the first missing child, so a
 * binding is only created when all three views are present. getRoot returns the layout it was
 * bound from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class RelativeImageTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    private RelativeImageTextBinding(final RelativeLayout root, final ImageView iconImage, final TextView titleText, final TextView valueText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Views are looked up in the order icon, title, value. The root is cast to RelativeLayout only
     * after all three are found, and any other view type throws ClassCastException.
     */
    @NonNull
    public static RelativeImageTextBinding bind(@NonNull final View rootView) {
        int id = ViewIds.relativeIcon;
        final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ViewIds.relativeTitle;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.relativeValue;
                final TextView valueText = ViewBindings.findChildViewById(rootView, id);
                if (valueText != null) {
                    return new RelativeImageTextBinding((RelativeLayout) rootView, iconImage, titleText, valueText);
                }
            }
        }
        // Reports the ID from the lookup that failed, because id is overwritten just before each
        // attempt; with only the icon missing, it names relativeIcon.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

}
