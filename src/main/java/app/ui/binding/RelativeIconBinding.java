/*
 * Binds a RelativeLayout item holding an icon and a label. bind looks up the icon, then treats the
 * root itself as contentLayout, then looks up the label; the first lookup that returns null ends
 * in an exception naming that view's id. contentLayout and getRoot therefore return the same
 * object.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class RelativeIconBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;

    private RelativeIconBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RelativeIconBinding bind(@NonNull android.view.View rootView) {
        // Holds the current lookup's id so the throw reports the view that was not found.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.relativeIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The cast sits between the two lookups: a root that is not a RelativeLayout passes
            // the icon lookup, then throws ClassCastException before the label is searched.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = AppResources.ViewIds.relativeIconLabelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new RelativeIconBinding(
                    (RelativeLayout) rootView,
                    iconImage,
                    contentLayout,
                    labelText
            );
        }

        // Reached only through a break, with id equal to whichever of the two lookups returned
        // null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
