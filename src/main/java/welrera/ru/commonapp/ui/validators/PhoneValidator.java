/*
 * Deprecated phone check: strips the prefix with PhoneTextWatcher.stripPhonePrefix, then requires
 * isTenDigitNumber to pass, otherwise returning the layout's configured error message.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources2.RussianRequisitesValidator;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

import welrera.ru.commonapp.utils.PhoneTextWatcher;

@Deprecated
public class PhoneValidator extends ValidatedLinearLayout {
    public PhoneValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String computeError(String text) {
        text = PhoneTextWatcher.stripPhonePrefix(text);
        String error = "";
        if (!RussianRequisitesValidator.INSTANCE.isTenDigitNumber(text)) {
            error = getErrorMessage();
        }
        return error;
    }
}
