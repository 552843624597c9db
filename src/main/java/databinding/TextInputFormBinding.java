/*
 * Inflates or wraps the text_input_form_3 layout and exposes its root LinearLayout and nine
 * children as typed fields: a toolbar, three TextInputLayout views, three EditText fields, a
 * FrameLayout container and a submit button. bind looks the children up one at a time and returns
 * a binding only when all nine resolve. The first miss ends the search and throws. The lookups
 * interleave the fields: secondInput and thirdInput are checked before secondInputLayout and
 * thirdInputLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the text_input_form_3 layout. bind throws rather than build a partial binding.
 */
public final class TextInputFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar formToolbar;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final FrameLayout formContainer;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Three EditText and three TextInputLayout parameters share types, so swapping two of them in
   * the call from bind still compiles and silently binds the wrong view. Keep the argument order
   * matched to these names.
   */
  private TextInputFormBinding(@NonNull LinearLayout rootView, @NonNull Toolbar formToolbar, @NonNull TextInputLayout firstInputLayout, @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull FrameLayout formContainer, @NonNull EditText thirdInput, @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.formToolbar = formToolbar;
    this.firstInputLayout = firstInputLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.formContainer = formContainer;
    this.thirdInput = thirdInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.text_input_form_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.formToolbar;
      Toolbar formToolbar = ViewBindings.findChildViewById(rootView, id);
      if (formToolbar == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.firstInput;
      // A view with this id that is not an EditText makes the generic lookup's cast throw
      // ClassCastException rather than return null.
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.formContainer;
      FrameLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      // The order of checks decides which id is reported: if secondInputLayout and submitButton
      // are both absent, thirdInput has already passed and the exception names secondInputLayout.
      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.thirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all nine children were found, so
      // a wrong root type shows up as ClassCastException, not as a missing-view error.
      return new TextInputFormBinding((LinearLayout) rootView, formToolbar, firstInputLayout, firstInput, secondInput, formContainer, thirdInput, secondInputLayout, thirdInputLayout, submitButton);
    }
    // id holds whatever value the last break left, which is the first missing child in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
