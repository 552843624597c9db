/*
 * Treats the field as optional: empty text passes with no checks. Non-empty text must be digits
 * only, which otherwise reports ogrnDigitsError, and then pass checkOgrn, whose nonzero resource
 * id becomes the message.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources.ResourceIds2;
import app.resources2.RussianRequisitesValidator;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

public class OgrnValidator extends ValidatedLinearLayout {
  public OgrnValidator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public String computeError(String text) {
      String error = "";
      // Unlike the INN and KPP validators, empty input skips both checks and returns an empty
      // string.
      if (text.length() != 0) {
          if (RussianRequisitesValidator.INSTANCE.isDigitsOnly(text)) {
              int errMessageRes = RussianRequisitesValidator.INSTANCE.checkOgrn(text);
              if (errMessageRes != 0) {
                  error = getContext().getString(errMessageRes);
              }
      } else {
                error = getContext().getString(ResourceIds2.ogrnDigitsError);
            }
        }
    return error;
  }
}
