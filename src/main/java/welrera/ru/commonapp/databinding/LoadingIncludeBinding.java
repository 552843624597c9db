/*
 * Wraps the loading_include view tree: a root LinearLayout holding a confirm button, name, email
 * and phone inputs, three TextInputLayout views, and a code row with its input. inflate creates
 * the tree and passes it to bind, which checks nine children in a fixed order and builds the
 * binding only when all of them were found. The first missing view in that order ends the checks,
 * and its resource name goes into a NullPointerException.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the loading_include layout. bind throws rather than build a partial binding.
 */
public final class LoadingIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText emailEmployeeTextInputEditText;

  @NonNull
  public final EditText nameEmployeeTextInputEditText;

  /**
   * Declared as the Material TextInputEditText, unlike the two other inputs typed as plain
   * EditText, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText phoneNumberTextInputEditText;

  /**
   * codeLayout is a LinearLayout container and codeInput is bound separately, so the code row and
   * its input can each be reached without walking the row's children.
   */
  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * Ten parameters, most of them EditText or TextInputLayout; passing two same-typed views in
   * swapped order still compiles, so keep the order bind uses.
   */
  private LoadingIncludeBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull EditText emailEmployeeTextInputEditText, @NonNull EditText nameEmployeeTextInputEditText, @NonNull com.google.android.material.textfield.TextInputEditText phoneNumberTextInputEditText, @NonNull LinearLayout codeLayout, @NonNull EditText codeInput, @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout phoneLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.emailEmployeeTextInputEditText = emailEmployeeTextInputEditText;
    this.nameEmployeeTextInputEditText = nameEmployeeTextInputEditText;
    this.phoneNumberTextInputEditText = phoneNumberTextInputEditText;
    this.codeLayout = codeLayout;
    this.codeInput = codeInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent, which bind
    // needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.loading_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingIncludeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the nine checks run in the order shown, so if both
    // confirmButton and phoneLayout are absent, confirmButton is the one reported.
    int id;
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.emailEmployeeTextInputEditText;
      EditText emailEmployeeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEmployeeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.nameEmployeeTextInputEditText;
      EditText nameEmployeeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEmployeeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputEditText;
      // The local's declared class fixes the generic return of findChildViewById, so a plain
      // EditText under this id would throw ClassCastException here rather than break to the error
      // path.
      com.google.android.material.textfield.TextInputEditText phoneNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      return new LoadingIncludeBinding((LinearLayout) rootView, confirmButton, emailEmployeeTextInputEditText, nameEmployeeTextInputEditText, phoneNumberTextInputEditText, codeLayout, codeInput, emailLayout, passwordLayout, phoneLayout);
    }
    // Turns the failed numeric id into a name in the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
