/*
 * Wraps a bar layout whose root is a LinearLayout. bind finds a frame container, an action button,
 * a right-hand row and an icon under the root, and throws a NullPointerException naming the first
 * id it cannot find; otherwise it builds an immutable holder. The root view does double duty: it
 * is stored both as the private root that getRoot returns and as the public leftRow field, so both
 * references reach one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout leftRow;

    @NonNull
    public final LinearLayout rightRow;

    private ButtonBarBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button actionButton,
            @NonNull FrameLayout frameContainer,
            @NonNull ImageView iconView,
            @NonNull LinearLayout leftRow,
            @NonNull LinearLayout rightRow) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View root) {
        int id;
        // Lookups run in the order frame container, action button, right row, icon. id is
        // overwritten just before each lookup, so if several views are absent the message names
        // the first of these in that order.
        missingId:
        {
            id = ViewIds.button_bar_frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(root, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = ViewIds.button_bar_action_button;
            Button actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.button_bar_right_row;
            LinearLayout rightRow = ViewBindings.findChildViewById(root, id);
            if (rightRow == null) {
                break missingId;
            }

            // leftRow has no lookup; the root itself is cast. A root that is not a LinearLayout
            // therefore fails here with ClassCastException before the icon is searched.
            LinearLayout leftRow = (LinearLayout) root;

            id = ViewIds.button_bar_icon_view;
            ImageView iconView = ViewBindings.findChildViewById(root, id);
            if (iconView == null) {
                break missingId;
            }

            // The root appears twice in this call: once as rootView and once as leftRow.
            return new ButtonBarBinding(
                    leftRow,
                    actionButton,
                    frameContainer,
                    iconView,
                    leftRow,
                    rightRow);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; an
        // id unknown to these resources makes this call throw Resources.NotFoundException instead.
        String missingRes = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingRes));
    }
}
