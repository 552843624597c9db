/*
 * Binds a list-row layout rooted at a LinearLayout and gives typed access to its button, title,
 * subtitle and amount texts, action row and icon. bind searches for the six children by ID in a
 * fixed order and builds the binding only when all of them are present. At the first miss it
 * throws a NullPointerException that names the missing ID. The root is stored twice, once as root
 * and once as container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ItemRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * This is always the same view as root, since bind passes the cast root for both parameters.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView icon;

    private ItemRowBinding(
            @NonNull LinearLayout root,
            @NonNull Button button,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout container,
            @NonNull LinearLayout actionRow,
            @NonNull TextView amountText,
            @NonNull ImageView icon) {
        this.root = root;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.actionRow = actionRow;
        this.amountText = amountText;
        this.icon = icon;
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View view) {
        // Because the checks are nested, a later child is never searched once an earlier one is
        // missing. id tracks the last ID tried, so the error names the first gap. For example, if
        // button, title and subtitle are found but actionRow is missing, the exception is for
        // ViewIds.itemActionRow.
        int id = ViewIds.itemButton;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.itemTitleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ViewIds.itemSubtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    // The root is cast after the first three children are found but before
                    // actionRow is looked up. A root that is not a LinearLayout therefore fails
                    // here with ClassCastException, even when later children are absent.
                    LinearLayout container = (LinearLayout) view;
                    id = ViewIds.itemActionRow;
                    LinearLayout actionRow = ViewBindings.findChildViewById(view, id);
                    if (actionRow != null) {
                        id = ViewIds.itemAmountText;
                        TextView amountText = ViewBindings.findChildViewById(view, id);
                        if (amountText != null) {
                            id = ViewIds.itemIcon;
                            ImageView icon = ViewBindings.findChildViewById(view, id);
                            if (icon != null) {
                                return new ItemRowBinding(
                                        container,
                                        button,
                                        titleText,
                                        subtitleText,
                                        container,
                                        actionRow,
                                        amountText,
                                        icon);
                            }
                        }
                    }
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
