/*
 * Revalidates a TextInputValidatorLayout as its text changes. It acts only after the layout has
 * marked it dirty, and only while that layout's EditText holds focus in an Activity context. The
 * before- and on-change callbacks do nothing.
 */
package welrera.ru.commonapp.ui.validators;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;

class ValidatingTextWatcher extends TextInputValidatorLayout.ValidationTextWatcher {

  final TextInputValidatorLayout validatorLayout;

  ValidatingTextWatcher(TextInputValidatorLayout validator) {
    // The qualified super call supplies the enclosing layout that the inner ValidationTextWatcher
    // needs.
    validator.super();
    this.validatorLayout = validator;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    if (dirty) {
      Context context = validatorLayout.editText.getContext();
      Activity a = null;
      // A context that is not itself an Activity, such as a wrapper, skips revalidation entirely.
      if (context != null && context instanceof Activity) {
        a = (Activity) context;
        // Identity check against the focused view, so text set on an unfocused field does not
        // trigger validation.
        if (a.getCurrentFocus() == validatorLayout.editText) {
          validatorLayout.isValid();
        }
      }
    }
  }
}
