/*
 * Binds a RelativeLayout root that holds a toolbar, a title and a subtitle text view, an icon
 * image and an action button. bind looks these up in the order title, icon, subtitle, toolbar,
 * button. It creates the binding only when all five exist and otherwise throws an exception naming
 * the first missing id. There is no inflate method, so the caller supplies a root that is already
 * built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

/**
 * Заголовок и изображение.
 */
public final class ToolbarScreenBinding4 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button actionButton;

    /**
     * titleText and subtitleText are both TextViews, so only their position in the call from bind
     * keeps them apart.
     */
    private ToolbarScreenBinding4(
            @NonNull RelativeLayout rootView,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull TextView subtitleText,
            @NonNull Toolbar toolbar,
            @NonNull Button actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarScreenBinding4 bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The title is found through the message_text id, so a layout whose title view lacks
            // that id makes bind throw at this first step.
            id = AppResources.ViewIds.message_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed, so a wrong root type cannot
            // hide a missing child.
            return new ToolbarScreenBinding4((RelativeLayout) rootView, titleText, iconImage,
                    subtitleText, toolbar, actionButton);
        }
        // For example, if the title and icon are present but the subtitle is absent, id holds the
        // subtitle's id, the message names it, and the toolbar and button are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
