/*
 * Binds the invoice_resend_form layout under a LinearLayout root: a submit button, a FormValidator
 * view, an input field, an inner LinearLayout named coordinatorLayout, and a progress bar named
 * loader. inflate produces the view tree and hands its root to bind, which resolves the five ids
 * in order and fails on the first one that is absent.
 */
package binding;

import welrera.ru.commonapp.ui.validators.FormValidator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the invoice_resend_form layout. bind throws rather than build a partial binding.
 */
public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FormValidator formValidator;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final ProgressBar loader;

  private FormScreenBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton, @NonNull FormValidator formValidator, @NonNull EditText inputField, @NonNull LinearLayout coordinatorLayout, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.formValidator = formValidator;
    this.inputField = inputField;
    this.coordinatorLayout = coordinatorLayout;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation drops the root's layout_ attributes and leaves it to the caller to
    // attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the form's root as the return value;
    // addView then attaches it only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.invoice_resend_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.formValidator;
      // findChildViewById is generic, so the found view is cast to FormValidator at this
      // assignment; a view of another class under this id throws ClassCastException instead of
      // taking the missing-id path.
      FormValidator formValidator = ViewBindings.findChildViewById(rootView, id);
      if (formValidator == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      LinearLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new FormScreenBinding((LinearLayout) rootView, submitButton, formValidator, inputField, coordinatorLayout, loader);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
