/*
 * Validates a bank account field in two steps. Non-digit input yields the digits error, digit-only
 * input failing hasAccountLength yields the length error, and anything else an empty string. The
 * digit test runs first, so input with letters and a wrong length reports only the digits error.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources.ResourceIds2;
import app.resources2.RussianRequisitesValidator;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

public class BankAccountValidator extends ValidatedLinearLayout {
    public BankAccountValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String computeError(String text) {
        String error;
        if (RussianRequisitesValidator.INSTANCE.isDigitsOnly(text)) {
            if (!RussianRequisitesValidator.INSTANCE.hasAccountLength(text)) {
                error = getContext().getString(ResourceIds2.bankAccountLengthError);
            } else {
                error = "";
            }
        } else {
            error = getContext().getString(ResourceIds2.bankAccountDigitsError);
        }
        return error;
    }
}
