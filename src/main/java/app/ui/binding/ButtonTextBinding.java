/*
 * Binds a row layout whose LinearLayout root holds a Button and two TextViews. bind fetches each
 * child by id and fails with a NullPointerException naming the first id not found. There is no
 * inflate here, so the caller must supply a view tree that already exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonCell;

    @NonNull
    public final TextView titleCell;

    @NonNull
    public final TextView messageCell;

    private ButtonTextBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCell,
            @NonNull TextView titleCell, @NonNull TextView messageCell) {
        this.rootView = rootView;
        this.buttonCell = buttonCell;
        this.titleCell = titleCell;
        this.messageCell = messageCell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = ViewIds.button_cell;
            Button buttonCell = ViewBindings.findChildViewById(rootView, id);
            if (buttonCell == null) {
                break missingId;
            }

            id = ViewIds.title_cell;
            TextView titleCell = ViewBindings.findChildViewById(rootView, id);
            if (titleCell == null) {
                break missingId;
            }

            // messageCell is looked up by the id message, not by a name that matches the field;
            // SmsPinFormBinding binds its message view by that same id.
            id = ViewIds.message;
            TextView messageCell = ViewBindings.findChildViewById(rootView, id);
            if (messageCell == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a non-LinearLayout root
            // gives ClassCastException rather than the missing-view error.
            return new ButtonTextBinding((LinearLayout) rootView, buttonCell, titleCell, messageCell);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
