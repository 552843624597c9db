/*
 * Validates the field with checkOktmoCode after a digits-only test, which otherwise reports
 * oktmoDigitsError. A nonzero resource id becomes the message text and zero leaves an empty
 * string. Empty text is not exempted.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources.ResourceIds2;
import app.resources2.RussianRequisitesValidator;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

public class OktmoBudgetValidator extends ValidatedLinearLayout {
    public OktmoBudgetValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String computeError(String text) {
      String error = "";
      if (RussianRequisitesValidator.INSTANCE.isDigitsOnly(text)) {
          int errMessageRes = RussianRequisitesValidator.INSTANCE.checkOktmoCode(text);
          if (errMessageRes != 0) {
              error = getContext().getString(errMessageRes);
            }
    } else {
          error = getContext().getString(ResourceIds2.oktmoDigitsError);
      }
      return error;
    }
}
