/*
 * Lets code outside the layout supply the validation rule: computeError delegates to the Callback
 * given through setCallback, and returns null while no callback is set.
 */
package welrera.ru.commonapp.ui.validators;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.FieldValidator;
import app.validation.ValidatedLinearLayout;

public class CallbackValidator extends ValidatedLinearLayout {

    /**
     * Returns the error text for the value, or null when the value is valid.
     */
    public interface Callback {
        String validate(String text);
    }

    private Callback callback;

    public CallbackValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String computeError(String text) {
        // The callback can be replaced, or cleared with null, at any time; the next computeError
        // uses whatever is set then.
        if (callback != null) {
            return callback.validate(text);
        }
        return null;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
