/*
 * Validates the purpose text held by a PaymentPurposeEditText instead of the raw EditText content.
 * It trims that text and returns an empty string when no purpose is set.
 */
package welrera.ru.commonapp.ui.validators;

import android.content.Context;
import android.util.AttributeSet;

import welrera.ru.commonapp.customView.PaymentPurposeEditText;
import welrera.ru.repository.newPayment.PaymentPurpose;

public class PaymentPurposeEditTextValidatorLayout extends TextInputValidatorLayout {

  public PaymentPurposeEditTextValidatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected String getInputText() {
    // The cast requires the EditText found in the layout to be a PaymentPurposeEditText; any other
    // type throws ClassCastException.
    PaymentPurpose purpose = ((PaymentPurposeEditText) editText).getPurpose();
    if (purpose !=  null){
      return purpose.getPurpose().trim();
    }
    return "";
  }
}
