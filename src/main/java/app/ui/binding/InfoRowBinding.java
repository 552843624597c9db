/*
 * Binds the views of one row layout to typed fields. bind looks up the title, subtitle, value and
 * icon views by id in that order, then uses the root itself as the container layout. There is no
 * inflate method, so the caller must supply an already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class InfoRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout containerLayout;

    private InfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull ImageView iconImage,
            @NonNull LinearLayout containerLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoRowBinding bind(@NonNull View rootView) {
        // A failed check leaves id at the view just sought, and the throw below reports it; a row
        // missing only its icon yields a message naming info_row_icon_image.
        int id = ResourceIds.info_row_title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.info_row_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ResourceIds.info_row_value_text;
                TextView valueText = ViewBindings.findChildViewById(rootView, id);
                if (valueText != null) {
                    id = ResourceIds.info_row_icon_image;
                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        // The cast runs only after all four lookups succeed, so a root with a
                        // missing child reports that child first, and a root that is not a
                        // LinearLayout otherwise fails here with ClassCastException. rootView and
                        // containerLayout end up as the same object.
                        LinearLayout containerLayout = (LinearLayout) rootView;
                        return new InfoRowBinding((LinearLayout) rootView, titleText, subtitleText, valueText, iconImage, containerLayout);
                    }
                }
            }
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
