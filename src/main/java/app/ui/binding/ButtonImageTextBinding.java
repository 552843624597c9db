/*
 * Wraps an inflated RelativeLayout row holding a button, an icon and a label, so callers reach
 * each child as a final field. bind looks up the three children in a fixed order inside a labelled
 * block. The first lookup that returns null drops out of the block with id still set to that
 * child's id, and the method turns it into a NullPointerException naming the resource. inflate
 * creates the layout and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ButtonImageTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    private ButtonImageTextBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button actionButton,
            @NonNull ImageView iconImage,
            @NonNull TextView labelText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonImageTextBinding bind(@NonNull View view) {
        // Declared outside the block so that the id of the failed lookup is still in scope for the
        // error message after control leaves the block.
        int id;
        // No break targets this label, so failing any null check simply ends the nested ifs.
        // Example: the button is found but the icon is missing, so id is left at actionIconImage
        // and the thrown message names that resource.
        missingId: {
            id = AppResources.ResourceIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = AppResources.ResourceIds.actionIconImage;
                ImageView iconImage = ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = AppResources.ResourceIds.actionLabelText;
                    TextView labelText = ViewBindings.findChildViewById(view, id);
                    if (labelText != null) {
                        // The root is cast only after all three children are found. A missing
                        // child therefore reports a NullPointerException even when the root is not
                        // a RelativeLayout, and a wrong root type with all children present throws
                        // ClassCastException here.
                        return new ButtonImageTextBinding((RelativeLayout) view, actionButton, iconImage, labelText);
                    }
                }
            }
        }

        // getResourceName gives the full package:type/entry form of the id, so the message points
        // at the exact layout id; an id with no resource entry would raise
        // Resources.NotFoundException instead.
        String missingId =
        view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params from
        // the parent without adding the view. Adding it below afterwards means bind always
        // receives the layout's own root.
        View view = inflater.inflate(AppResources.ResIdsPrimary.buttonImageText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
