/*
 * Binds a ConstraintLayout item holding a title TextView and an icon ImageView; the root also
 * serves as the container field. bind casts the root first, then looks up the title and the icon
 * in that order. It throws at once, naming the id, when either is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class StatusItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Refers to the same object as rootView; it comes from the root cast, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout container;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final ImageView iconView;
    
    private StatusItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull TextView titleText,
            @NonNull ImageView iconView
    ) {
        this.rootView = rootView;
            this.container = container;
            this.titleText = titleText;
            this.iconView = iconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusItemBinding bind(@NonNull View rootView) {
                int id;
                // Casting before any lookup means a root of another type fails with
                // ClassCastException before any id is checked.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = ViewIds.statusTitleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                // Each lookup throws right away with its own id. The title is checked before the
                // icon, so if both are absent the message names the title's id.
                if (titleText == null) {
                    String missingResourceName = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
                }
                id = ViewIds.statusIconView;
                ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                if (iconView == null) {
                    String missingResourceName = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
                }
                // container and the cast root are the same object, passed twice so the constructor
                // can set both fields.
                return new StatusItemBinding(
                        (ConstraintLayout) rootView,
                        container,
                        titleText,
                        iconView
                );
    }
}
