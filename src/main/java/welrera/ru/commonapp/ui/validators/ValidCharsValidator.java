/*
 * Reports an error for a validated layout when RussianRequisitesValidator.isValidText rejects the
 * input. The error text is read from the string resource ResourceIds2.invalid_chars_error, and an
 * empty string means the input passed.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources.ResourceIds2;

import app.resources2.RussianRequisitesValidator;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

public class ValidCharsValidator extends ValidatedLinearLayout {

    public ValidCharsValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String computeError(String input) {
        // The resource is looked up through getContext() on each failing call, so the message
        // follows the current locale configuration.
        return RussianRequisitesValidator.INSTANCE.isValidText(input)
                ? ""
                : getContext().getString(ResourceIds2.invalid_chars_error);
    }
}
