/*
 * Wraps the views of an info-table layout in one object so callers get title, detail block, eight
 * value texts and four further views as typed fields. Either inflate overload inflates the layout
 * and hands its root to bind, or bind is used on an existing root. bind checks the children in a
 * fixed order and throws on the first that is absent, naming its id. Construction is private, so a
 * binding exists only when every one of the fourteen lookups succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

public final class InfoTableBinding implements ViewBinding {
    @NonNull
    public final TextView titleText;

    /**
     * Root of the inflated layout, returned by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so bind accepts any widget class under this id, unlike the TextView
     * fields, which must match their type.
     */
    @NonNull
    public final android.view.View termsSbpPayments;

    @NonNull
    public final android.view.View termsCardPayments;

    @NonNull
    public final android.view.View termsSbpAccessionPayments;

    @NonNull
    public final android.view.View returnsAndExchangeContainer;

    @NonNull
    public final TextView valueEight;

    @NonNull
    public final TextView valueFive;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final LinearLayout detailsBlock;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueSeven;

    @NonNull
    public final TextView valueSix;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView valueTwo;

    /**
     * Only bind calls this, passing the root first and the four plain-View children last, matching
     * its lookup order.
     */
    private InfoTableBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText, @NonNull LinearLayout detailsBlock,
            @NonNull TextView valueOne, @NonNull TextView valueTwo,
            @NonNull TextView valueThree, @NonNull TextView valueFour,
            @NonNull TextView valueFive, @NonNull TextView valueSix,
            @NonNull TextView valueSeven, @NonNull TextView valueEight, @NonNull android.view.View termsSbpPayments, @NonNull android.view.View termsCardPayments, @NonNull android.view.View termsSbpAccessionPayments, @NonNull android.view.View returnsAndExchangeContainer) {
        this.rootView = rootView;
        this.termsSbpPayments = termsSbpPayments;
        this.termsCardPayments = termsCardPayments;
        this.termsSbpAccessionPayments = termsSbpAccessionPayments;
        this.returnsAndExchangeContainer = returnsAndExchangeContainer;
        this.titleText = titleText;
        this.detailsBlock = detailsBlock;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoTableBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params generated from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root can be attached by hand below and still be the
        // view bound, rather than the parent.
        View root = inflater.inflate(ResIdsPrimary.infoTable, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since parent is used
            // directly here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, so when several children are missing only the first one in
     * this order is reported.
     */
    @NonNull
    public static InfoTableBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id in "id".
        int id;
        // A break jumps past the return to the throw, and id still holds the id of the lookup that
        // failed.
        missingId: {
            id = ResourceIds.infoTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIds.infoDetailsBlock;
            LinearLayout detailsBlock = ViewBindings.findChildViewById(rootView, id);
            if (detailsBlock == null) {
                break missingId;
            }
            id = ResourceIds.infoValueOne;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }
            id = ResourceIds.infoValueTwo;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }
            id = ResourceIds.infoValueThree;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }
            id = ResourceIds.infoValueFour;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }
            id = ResourceIds.infoValueFive;
            TextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }
            id = ResourceIds.infoValueSix;
            TextView valueSix = ViewBindings.findChildViewById(rootView, id);
            if (valueSix == null) {
                break missingId;
            }
            id = ResourceIds.infoValueSeven;
            TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
            if (valueSeven == null) {
                break missingId;
            }
            id = ResourceIds.infoValueEight;
            TextView valueEight = ViewBindings.findChildViewById(rootView, id);
            if (valueEight == null) {
                break missingId;
            }
            // These four ids come from a different resource class than the earlier ones but fail
            // in the same way when the view is absent.
            id = welrera.ru.commonapp.R.id.termsSbpPayments;
            android.view.View termsSbpPayments = ViewBindings.findChildViewById(rootView, id);
            if (termsSbpPayments == null) {
              break missingId;
            }

            id = welrera.ru.commonapp.R.id.termsCardPayments;
            android.view.View termsCardPayments = ViewBindings.findChildViewById(rootView, id);
            if (termsCardPayments == null) {
              break missingId;
            }

            id = welrera.ru.commonapp.R.id.termsSbpAccessionPayments;
            android.view.View termsSbpAccessionPayments = ViewBindings.findChildViewById(rootView, id);
            if (termsSbpAccessionPayments == null) {
              break missingId;
            }

            id = welrera.ru.commonapp.R.id.returnsAndExchangeContainer;
            android.view.View returnsAndExchangeContainer = ViewBindings.findChildViewById(rootView, id);
            if (returnsAndExchangeContainer == null) {
              break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise, after
            // all lookups have already succeeded.
            return new InfoTableBinding((LinearLayout) rootView, titleText,
                    detailsBlock, valueOne, valueTwo, valueThree, valueFour,
                    valueFive, valueSix, valueSeven, valueEight, termsSbpPayments, termsCardPayments, termsSbpAccessionPayments, returnsAndExchangeContainer);
        }
        // getResourceName builds the readable id for the message and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
