/*
 * Binds a RelativeLayout row made of an icon, a title and a value text. bind looks up the icon,
 * then the two texts, by id, and reuses the root as rowLayout. The first missing child stops the
 * process and throws with its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class TwoTextRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconView;

    /**
     * The same object as the root, filled by a cast in bind rather than a lookup.
     */
    @NonNull
    public final RelativeLayout rowLayout;

    /**
     * The title and value are both TextViews, so only their ids tell them apart. Swapping the two
     * ids would compile and silently swap the fields.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    private TwoTextRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
            @NonNull RelativeLayout rowLayout, @NonNull TextView titleView,
            @NonNull TextView valueView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.rowLayout = rowLayout;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is updated before each lookup so the error path always reports the child that was
        // just tried.
        missingId: {
            id = ViewIds.twoTextIconId;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The cast runs after the icon is found. A root that is not a RelativeLayout throws
            // ClassCastException before the title and value are checked.
            RelativeLayout rowLayout = (RelativeLayout) rootView;

            id = ViewIds.twoTextTitleId;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.twoTextValueId;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // The root appears twice: once as the root and once as rowLayout.
            return new TwoTextRowBinding((RelativeLayout) rootView, iconView, rowLayout, titleView, valueView);
        }
        // Example: if the icon and title are found but the value is not, the message names
        // ViewIds.twoTextValueId. getResourceName throws Resources.NotFoundException if the id is
        // unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
