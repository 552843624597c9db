/*
 * Validates the field with checkKpp once the text is digits only. Otherwise it reports
 * kppDigitsError. A nonzero resource id becomes the message; zero means no error and leaves an
 * empty string.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources.ResourceIds2;
import app.resources2.RussianRequisitesValidator;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

public class KppValidator extends ValidatedLinearLayout {
  public KppValidator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public String computeError(String text) {
      String error = "";
        if (RussianRequisitesValidator.INSTANCE.isDigitsOnly(text)) {
            int errMessageRes = RussianRequisitesValidator.INSTANCE.checkKpp(text);
            if (errMessageRes != 0) {
                error = getContext().getString(errMessageRes);
            }
    } else {
            error = getContext().getString(ResourceIds2.kppDigitsError);
        }
    return error;
  }
}
