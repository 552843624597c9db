/*
 * Reports an error when hasMinLength rejects the text against a minimum read from the layout's
 * minLength XML attribute. The minimum is 0 when the attribute is absent. The message comes from
 * getErrorMessage rather than a fixed resource. setMinLength can change the minimum at runtime and
 * returns the value it stored.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources.StyleableAttrs;
import app.resources2.RussianRequisitesValidator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

public class MinLengthValidator extends ValidatedLinearLayout {
    private int minLength;

    public MinLengthValidator(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, StyleableAttrs.minLengthValidator);
        // recycle hands the TypedArray back to the system, so no value may be read from it
        // afterwards.
        if (obtainStyledAttributes != null) {
            minLength = obtainStyledAttributes.getInt(StyleableAttrs.minLengthValidatorMinLength, 0);
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public String computeError(String text) {
        String error = "";
        // Reads the minimum through getMinLength on every call, so a later setMinLength applies
        // from the next validation.
        if (!RussianRequisitesValidator.INSTANCE.hasMinLength(text, getMinLength())) {
            error = getErrorMessage();
        }
        return error;
    }

    public int getMinLength() {
        return minLength;
    }

    public int setMinLength(int minLength) {
        this.minLength = minLength;
        return minLength;
    }
}
