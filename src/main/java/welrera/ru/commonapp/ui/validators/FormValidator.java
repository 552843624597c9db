/*
 * Form-level FormFieldLayout that aggregates child fields registered through addValidator. isValid
 * calls every child's isValid without stopping at the first failure, and returns false if any
 * child failed. showError is a no-op, since the form displays no error of its own.
 */
package welrera.ru.commonapp.ui.validators;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.FormFieldLayout;

import java.util.ArrayList;

public class FormValidator extends FormFieldLayout {
  ArrayList<FormFieldLayout> children = new ArrayList<>();

  public FormValidator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void showError(String error) {
    //노 op
  }


  @Override
  public boolean isValid() {
    // 검증하고 Invalid한 것이 하나라도 있다면 false
    FormFieldLayout invalidField = null;
    // With no registered children the loop never runs and the form counts as valid.
    for (FormFieldLayout field : children) {
      if (field.isValid()) {
      } else if (invalidField == null) {
        // 처음으로 invalid 조건 검출 
        invalidField = field;
      } else {
        // 이전에 invalid 조건을 발견했음.
      }
    }
    return invalidField == null;
  }

  public void addValidator(FormFieldLayout validator) {
    children.add(validator);
  }

  public void removeValidator(FormFieldLayout validator) {
    // Removes the first equal entry only; a field added twice must be removed twice.
    children.remove(validator);
  }
}
