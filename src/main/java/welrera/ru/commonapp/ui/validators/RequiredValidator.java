/*
 * Reports an error only for null or zero-length text, using the layout's configured message or
 * requiredError when none is set. Text made only of spaces has nonzero length and passes.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources.ResourceIds2;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

public class RequiredValidator extends ValidatedLinearLayout {
    public RequiredValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String computeError(String text) {
        String error = "";
        if (text == null || text.length() == 0) {
            String errorMessage = getErrorMessage();
            // Falls back to the generic resource only when no message was configured for the
            // layout.
            if (errorMessage == null) {
                errorMessage = getContext().getString(ResourceIds2.requiredError);
            }
            error = errorMessage;
        }
        return error;
    }
}
