/*
 * Binds a detail view whose root is a LinearLayout: four required text views are looked up under
 * the root, a fifth follows, and all are exposed with the root as final fields. Lookups run in a
 * fixed order inside a labeled block. The first lookup that returns null breaks out, and the
 * shared id variable then names that view in the thrown exception. The root is cast to
 * LinearLayout, so a root of another type fails with a ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class DetailsBinding3 implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    /**
     * Refers to the same object as root, because bind assigns the root view here instead of
     * looking up a child.
     */
    @NonNull
    public final LinearLayout detailsBlock;

    @NonNull
    public final TextView noteText;

    private DetailsBinding3(@NonNull LinearLayout root, @NonNull TextView titleText,
                            @NonNull TextView subtitleText, @NonNull TextView amountText,
                            @NonNull TextView statusText, @NonNull LinearLayout detailsBlock,
                            @NonNull TextView noteText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.detailsBlock = detailsBlock;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailsBinding3 bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves id holding the ID of the view
        // that was not found. The first missing view in this order is the one reported.
        missingId: {
            id = ViewIds.details_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.details_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.details_amount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ViewIds.details_status;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            LinearLayout detailsBlock = (LinearLayout) rootView;

            id = ViewIds.details_note;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            return new DetailsBinding3((LinearLayout) rootView, titleText, subtitleText, amountText,
                    statusText, detailsBlock, noteText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
