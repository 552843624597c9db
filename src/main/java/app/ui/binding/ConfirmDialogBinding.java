/*
 * Wraps an already inflated confirm-dialog view tree in typed references to its title, panel text
 * and confirm button. bind looks up each child by id in a fixed order and calls the private
 * constructor only when every lookup has succeeded. The root must be a ConstraintLayout, and that
 * same object is exposed both through getRoot and as cdRootPanel. No inflate method exists here,
 * so callers inflate the layout themselves and pass the result to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cdDialogTitle;

    @NonNull
    public final ConstraintLayout cdRootPanel;

    @NonNull
    public final TextView cdPanelText;

    @NonNull
    public final Button cdConfirmButton;

    private ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cdDialogTitle, @NonNull ConstraintLayout cdRootPanel,
            @NonNull TextView cdPanelText, @NonNull Button cdConfirmButton) {
        this.rootView = rootView;
        this.cdDialogTitle = cdDialogTitle;
        this.cdRootPanel = cdRootPanel;
        this.cdPanelText = cdPanelText;
        this.cdConfirmButton = cdConfirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the first view that was
        // absent, and the later lookups are never run.
        int id;
        // Leaving this block means a required child view was not found.
        missingId: {
            id = ViewIds.cd_dialog_title;
            TextView cdDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (cdDialogTitle == null) {
                break missingId;
            }

            // findChildViewById skips the view it is given, so the panel that is the root is taken
            // by a cast instead of a lookup. A root of another type throws ClassCastException
            // here, after the title has already been found.
            ConstraintLayout cdRootPanel = (ConstraintLayout) rootView;

            id = ViewIds.cd_panel_text;
            TextView cdPanelText = ViewBindings.findChildViewById(rootView, id);
            if (cdPanelText == null) {
                break missingId;
            }

            id = ViewIds.cd_confirm_button;
            Button cdConfirmButton = ViewBindings.findChildViewById(rootView, id);
            if (cdConfirmButton == null) {
                break missingId;
            }

            return new ConfirmDialogBinding((ConstraintLayout) rootView, cdDialogTitle,
                    cdRootPanel, cdPanelText, cdConfirmButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
