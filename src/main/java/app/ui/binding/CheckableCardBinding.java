/*
 * Binds a checkable card row. bind finds the check box, card, two buttons and text view below the
 * root by ID, throwing on the first one that is absent, and hands them with the root to the
 * private constructor. The root must be a RelativeLayout; it serves both as getRoot's result and
 * as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class CheckableCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * This is the same object as the root, since bind assigns the root view here instead of
     * looking up a child.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView textView;

    private CheckableCardBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatCheckBox checkBox, @NonNull CardView cardView,
            @NonNull Button firstButton, @NonNull Button secondButton,
            @NonNull RelativeLayout contentLayout, @NonNull TextView textView) {
        this.root = root;
        this.checkBox = checkBox;
        this.cardView = cardView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckableCardBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing required view.
        int id;
        missingId: {
            id = ViewIds.checkable_card_check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = ViewIds.checkable_card_card;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIds.checkable_card_first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.checkable_card_second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // No lookup is done at this step, so it can never break out, and id keeps the second
            // button's ID until the text view lookup replaces it. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = ViewIds.checkable_card_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new CheckableCardBinding((RelativeLayout) rootView, checkBox, cardView,
                    firstButton, secondButton, contentLayout, textView);
        }
        // The message names the view whose lookup failed; for example, it is the card's ID when
        // the check box was found but the card was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
