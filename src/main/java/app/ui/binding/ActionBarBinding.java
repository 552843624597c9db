/*
 * Wraps an action bar layout whose root is a LinearLayout and holds typed references to its title
 * text, back button and close button. The static bind method looks up each child by ID and passes
 * the results to the private constructor. If a child cannot be found, it throws an exception that
 * names the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ActionBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton backButton;

    /**
     * This is the same object as root, because bind passes the cast root view for both parameters.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageButton closeButton;

    private ActionBarBinding(
            @NonNull LinearLayout root,
            @NonNull TextView titleText,
            @NonNull ImageButton backButton,
            @NonNull LinearLayout container,
            @NonNull ImageButton closeButton) {
        this.root = root;
        this.titleText = titleText;
        this.backButton = backButton;
        this.container = container;
        this.closeButton = closeButton;
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View view) {
        // Each lookup overwrites id before it searches, so if a lookup returns null the message
        // below names that child. The nested checks stop at the first miss.
        int id = ViewIds.actionBarTitleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.actionBarBackButton;
            ImageButton backButton = ViewBindings.findChildViewById(view, id);
            if (backButton != null) {
                // This cast runs only after the title and back button are found. A root that is
                // not a LinearLayout throws ClassCastException here instead of the missing-view
                // exception.
                LinearLayout container = (LinearLayout) view;
                id = ViewIds.actionBarCloseButton;
                ImageButton closeButton = ViewBindings.findChildViewById(view, id);
                if (closeButton != null) {
                    return new ActionBarBinding(
                            container,
                            titleText,
                            backButton,
                            container,
                            closeButton);
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
