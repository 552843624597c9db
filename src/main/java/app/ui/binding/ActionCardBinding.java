/*
 * Binds an inflated card layout. bind looks up the confirm button and the icon under a given root
 * view. If either is absent, it throws a NullPointerException naming that id; otherwise it wraps
 * the root and both children in an immutable holder whose getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ActionCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView cardIcon;

    private ActionCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button confirmButton,
            @NonNull ImageView cardIcon) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cardIcon = cardIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionCardBinding bind(@NonNull View root) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below, with id still
        // holding the id that was not found.
        missingId:
        {
            id = ViewIds.action_card_confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(root, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ViewIds.action_card_icon;
            ImageView cardIcon = ViewBindings.findChildViewById(root, id);
            if (cardIcon == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view
            // exception.
            return new ActionCardBinding((ConstraintLayout) root, confirmButton, cardIcon);
        }
        String missingRes = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingRes));
    }
}
