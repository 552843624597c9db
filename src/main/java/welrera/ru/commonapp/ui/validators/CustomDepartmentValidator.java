/*
 * Checks that a department code is digits only and then passes it to checkEightDigitLength. That
 * check returns a string resource id, with zero meaning no error, which is resolved to message
 * text here.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources.ResourceIds2;
import app.resources2.RussianRequisitesValidator;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

public class CustomDepartmentValidator extends ValidatedLinearLayout {
    public CustomDepartmentValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String computeError(String text) {
        String error = "";
        if (RussianRequisitesValidator.INSTANCE.isDigitsOnly(text)) {
            int errorRes = RussianRequisitesValidator.INSTANCE.checkEightDigitLength(text);
            // Android resource ids are never zero, so zero can safely mean that no message is
            // needed.
            if (errorRes != 0) {
                error = getContext().getString(errorRes);
            }
        } else {
            error = getContext().getString(ResourceIds2.departmentDigitsError);
        }
        return error;
    }
}
