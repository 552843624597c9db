/*
 * Binds the four required children of a RelativeLayout row: an icon, a frame, a label and an
 * AdaptiveValueTextView value. inflate creates the layout without attaching it, adds it to the
 * parent if asked, and then hands the new root to bind. bind looks the children up in order and
 * either builds the binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.widget.AdaptiveValueTextView;
import resources.LayoutIds;
import resources.ViewIds;

public final class AdaptiveValueBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final AdaptiveValueTextView valueView;

    private AdaptiveValueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
            @NonNull FrameLayout frameLayout, @NonNull TextView labelView,
            @NonNull AdaptiveValueTextView valueView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.frameLayout = frameLayout;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdaptiveValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent, and bind
        // needs that root. The parent is still supplied so the root's layout params are generated
        // from it.
        View root = inflater.inflate(LayoutIds.adaptiveValue, parent, false);
        if (attachToParent) {
            // Adding the view here is what gives attachToParent its effect. When it is true,
            // parent must be non-null.
            parent.addView(root);
        }
        return AdaptiveValueBinding.bind(root);
    }

    @NonNull
    public static AdaptiveValueBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Leaving the block carries the id of the failed lookup to the error path. A full pass
        // returns before reaching it.
        missingId: {
            id = ViewIds.adaptiveIconId;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.frameLayoutId;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = ViewIds.adaptiveLabelId;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = ViewIds.adaptiveValueId;
            // The class is checked on assignment, so a plain TextView under this id throws
            // ClassCastException instead of being reported as missing.
            AdaptiveValueTextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            return new AdaptiveValueBinding((RelativeLayout) rootView, iconView, frameLayout,
                    labelView, valueView);
        }
        // Example: if the icon and frame are found but the label is not, id holds
        // ViewIds.adaptiveLabelId and its resource name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
