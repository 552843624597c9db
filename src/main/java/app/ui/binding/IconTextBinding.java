/*
 * Binds a small layout holding an icon and a title. bind looks up both views by id, throws naming
 * the first one it cannot find, and wraps them with the root. contentLayout is not looked up: it
 * is the root view itself, so it and getRoot return the same object.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    private IconTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull android.view.View rootView) {
        // Updated before each lookup so that the exception reports whichever id was not found.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.iconTextIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iconTextTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Not a lookup but the root itself, cast to ConstraintLayout; a root of any other type
            // throws ClassCastException here, after both views were found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new IconTextBinding(
                    (ConstraintLayout) rootView,
                    iconImage,
                    titleText,
                    contentLayout
            );
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
