/*
 * Binds a RelativeLayout screen holding a Toolbar, title and subtitle text views, an icon image
 * and an action button. No inflate method exists: callers inflate the layout themselves and pass
 * its root, which must be a RelativeLayout. bind looks up the five children in a fixed order and
 * throws, naming the first missing ID. It casts the root only once all five are found.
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

import resources.ViewIds;

public final class ToolbarScreenBinding3 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    /**
     * This is the androidx appcompat Toolbar, not android.widget.Toolbar. A layout that puts the
     * platform toolbar under this ID fails with ClassCastException in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    private ToolbarScreenBinding3(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
            @NonNull ImageView iconImage, @NonNull TextView subtitleText,
            @NonNull Toolbar toolbar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarScreenBinding3 bind(@NonNull View rootView) {
        // Breaks out with the ID of the first view that is missing.
        int id;
        // The title is checked first and the action button last. For example, with both the
        // toolbar and the button absent, the message names screen_toolbar.
        missingId: {
            id = ViewIds.screen_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.screen_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.screen_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.screen_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.screen_action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, not the lookup order. Adding a view means
            // updating both the constructor and this call, and keeping same-typed text views in
            // their positions.
            return new ToolbarScreenBinding3((RelativeLayout) rootView, actionButton, iconImage,
                    subtitleText, toolbar, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
