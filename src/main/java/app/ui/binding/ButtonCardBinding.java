/*
 * Binds a RelativeLayout card made of a button, an icon, a title and a subtitle. inflate creates
 * the card without attaching it, optionally adds it to a parent, and then delegates to bind. bind
 * checks the four children in order and throws with the first missing child's resource name, so a
 * returned binding always has every field set.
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

import resources.LayoutIds;
import resources.ViewIds;

public final class ButtonCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    private ButtonCardBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
            @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView subtitleView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the returned view is the card root itself. The parent only supplies layout
        // params here.
        View root = inflater.inflate(LayoutIds.buttonCardLayout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return ButtonCardBinding.bind(root);
    }

    @NonNull
    public static ButtonCardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The button is checked first, so a layout missing both the button and the icon reports
        // the button id.
        missingId: {
            id = ViewIds.cardButtonId;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.cardIconId;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.cardTitleId;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.cardSubtitleId;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all four lookups succeed. A different
            // root type throws ClassCastException here.
            return new ButtonCardBinding((RelativeLayout) rootView, actionButton, iconView,
                    titleView, subtitleView);
        }
        // Converts the failed id into its resource name for the message. getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
