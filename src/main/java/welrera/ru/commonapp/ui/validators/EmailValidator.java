/*
 * Validates an email field by trimming the text and passing it to isValidEmail; failure gives the
 * email error text, success an empty string.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources.ResourceIds2;
import app.resources2.RussianRequisitesValidator;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

public class EmailValidator extends ValidatedLinearLayout {
    public EmailValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String computeError(String text) {
        String error;
        // The text must be non-null because trim is called on it. Thanks to trim, surrounding
        // spaces alone do not make an address fail.
        if (!RussianRequisitesValidator.INSTANCE.isValidEmail(text.trim())) {
            error = getContext().getString(ResourceIds2.emailError);
        } else {
            error = "";
        }
        return error;
    }
}
