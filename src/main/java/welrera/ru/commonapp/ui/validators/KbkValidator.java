/*
 * Runs checkAccountLength on the raw text, with no digits-only check first. A nonzero resource id
 * becomes its message, and zero gives an empty string.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources2.RussianRequisitesValidator;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

public class KbkValidator extends ValidatedLinearLayout {
    public KbkValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String computeError(String text) {
        String error = "";
        int errorRes = RussianRequisitesValidator.INSTANCE.checkAccountLength(text);
        if (errorRes != 0) {
            error = getContext().getString(errorRes);
        }
        return error;
    }
}
