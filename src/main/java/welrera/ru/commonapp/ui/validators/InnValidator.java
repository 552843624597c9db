/*
 * Validates the field with checkInn after confirming it is digits only. Non-digit input reports
 * innDigitsError. A nonzero resource id from checkInn becomes its message text, and zero leaves an
 * empty string.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources.ResourceIds2;
import app.resources2.RussianRequisitesValidator;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

public class InnValidator extends ValidatedLinearLayout {
    public InnValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String computeError(String text) {
        String error = "";
        // checkInn only ever receives digit strings because of this guard.
        if (RussianRequisitesValidator.INSTANCE.isDigitsOnly(text)) {
            int errMessageRes = RussianRequisitesValidator.INSTANCE.checkInn(text);
            if (errMessageRes != 0) {
                error = getContext().getString(errMessageRes);
            }
        } else {
            error = getContext().getString(ResourceIds2.innDigitsError);
        }
        return error;
    }
}
