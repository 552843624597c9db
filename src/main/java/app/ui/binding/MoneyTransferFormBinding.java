/*
 * Gathers the confirm and cancel buttons, the amount input, the fee text and the divider of a
 * transfer form whose root is a LinearLayout. bind looks each up in order and returns the holder,
 * or throws a NullPointerException naming the first absent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.payments.common_payments.views.MoneyInputView;

public final class MoneyTransferFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final MoneyInputView amountInput;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView feeText;
    /**
     * Held as a plain View, so any view type under transfer_divider_view is accepted, and bind has
     * no cast that could fail for it.
     */
    @NonNull
    public final View dividerView;

    private MoneyTransferFormBinding(@NonNull LinearLayout rootLayout, @NonNull Button confirmButton,
            @NonNull MoneyInputView amountInput, @NonNull Button cancelButton, @NonNull TextView feeText,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.amountInput = amountInput;
        this.cancelButton = cancelButton;
        this.feeText = feeText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MoneyTransferFormBinding bind(@NonNull View rootView) {
        // id keeps the id of the view being looked up, so a null result names it. For example, a
        // form with both buttons and the input but no fee text fails with transfer_fee_text.
        int id = AppResources.ViewIds.transfer_confirm_button;
        Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = AppResources.ViewIds.transfer_amount_input;
            // The view under transfer_amount_input must be a MoneyInputView or a subclass, or this
            // cast throws ClassCastException.
            MoneyInputView amountInput = (MoneyInputView) ViewBindings.findChildViewById(rootView, id);
            if (amountInput != null) {
                id = AppResources.ViewIds.transfer_cancel_button;
                Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = AppResources.ViewIds.transfer_fee_text;
                    TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (feeText != null) {
                        id = AppResources.ViewIds.transfer_divider_view;
                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                        if (dividerView != null) {
                            // The root is cast to LinearLayout only after all five lookups
                            // succeed, so a wrong root type appears as ClassCastException rather
                            // than as a missing view.
                            return new MoneyTransferFormBinding((LinearLayout) rootView, confirmButton, amountInput,
                                    cancelButton, feeText, dividerView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
