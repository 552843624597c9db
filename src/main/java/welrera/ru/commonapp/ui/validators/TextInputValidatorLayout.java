/*
 * A form field that locates the first TextInputLayout under an added child view and the first
 * EditText inside it. onViewAdded wires a focus listener and a ValidatingTextWatcher onto that
 * EditText. Validation then runs on focus loss and, once isValid has been called, on later edits
 * while the field has focus. isValid marks the watcher dirty and runs the base validate on
 * getInputText, and showError writes the message into the TextInputLayout. Subclasses change the
 * text source by overriding getInputText.
 */
package welrera.ru.commonapp.ui.validators;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.validation.FormFieldLayout;

public class TextInputValidatorLayout extends FormFieldLayout {

  /*Поле ввода text*/
  protected TextInputLayout inputLayout;
  /**
   * Stays null until a child containing a TextInputLayout with an EditText is added; while it is
   * null, isValid reports true.
   */
  protected EditText editText = null;
  protected boolean validateOnFocusLoss = false;

  /**
   * Field initializers run before the constructor body; the watcher keeps this layout so it can
   * read editText later.
   */
  ValidationTextWatcher textWatcher = new ValidatingTextWatcher(this);
  View.OnFocusChangeListener focusListener = (v, hasFocus) -> onFocusChange(v, hasFocus);

  public TextInputValidatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Switches on focus-loss validation for every instance.
    enableValidation();
  }

  /**
   * Depth-first search in child order; the first EditText found wins.
   */
  private EditText findEditText(View rootView) {
    if (rootView instanceof EditText) {
      return ((EditText) rootView);
    } else if (rootView instanceof ViewGroup) {
      ViewGroup group = ((ViewGroup) rootView);
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        EditText nested = findEditText(child);
        if (nested != null) {
          return nested;
        }
      }
    }
    return null;
  }
  private TextInputLayout findInputLayout(View rootView) {
    if (rootView instanceof TextInputLayout) {
      return ((TextInputLayout) rootView);
    } else if (rootView instanceof ViewGroup){
      ViewGroup group = ((ViewGroup) rootView);
      for (int i=0; i < group.getChildCount(); i++) {
         View child = group.getChildAt(i);
         TextInputLayout nested = findInputLayout(child);
         if (nested != null) {
            return nested;
         }
      }
    }
    return null;
  }

  private void enableValidation() {
    validateOnFocusLoss = true;
  }

  private void onFocusChange(View v, boolean hasFocus) {
    // Only losing focus triggers validation; gaining focus does nothing.
    if (validateOnFocusLoss && !hasFocus) {
      // foucus change 받았을 때는 그냥 검증만
      isValid();
    }
  }
  @Override
  public void showError(String error) {
    if (inputLayout != null) {
      inputLayout.setError(error);
      // A null error turns the error area off; any other value, an empty string included, leaves
      // it enabled.
      inputLayout.setErrorEnabled(error != null);
    }
  }

  @Override
  public boolean isValid() {
    if (editText != null) {
      // Marked dirty before validating, so every later edit made while the field has focus is
      // validated too.
      textWatcher.markDirty();
      return validate(getInputText());
    } else {
      return true;
    }
  }

  protected String getInputText() {
    return editText.getText().toString();
  }

  @Override
  public void onViewAdded(View view) {
    // Each added child replaces inputLayout with its own search result, null included, while
    // editText changes only when a new one is found.
    inputLayout = findInputLayout(view);
    if (inputLayout != null) {
      editText = findEditText(inputLayout);
      if (editText != null) {
        editText.setOnFocusChangeListener(focusListener);
        editText.addTextChangedListener(textWatcher);
      }
    }
    // The listeners are attached before the base class handles the added view.
    super.onViewAdded(view);
  }

  /**
   * A non-static inner class, so every watcher needs an enclosing layout. dirty starts false, so
   * typing before the first validation triggers none.
   */
  abstract class ValidationTextWatcher implements TextWatcher {
    protected boolean dirty = false;

    public void markDirty() {
      dirty = true;
    }
  }
}
