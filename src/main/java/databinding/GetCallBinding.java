/*
 * Binds an inflated get_call tree to a LinearLayout root and six required children held in final
 * fields. Both inflate methods produce the root and pass it to bind. bind looks up the children in
 * order, constructs the binding only when all are found, and throws with the first missing ID's
 * resource name otherwise.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the get_call layout. bind throws rather than build a partial binding.
 */
public final class GetCallBinding implements ViewBinding {
  /**
   * Exposed through getRoot as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as EditText, so any EditText subclass with this ID satisfies the lookup.
   */
  @NonNull
  public final EditText phoneTextInput;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final View successView;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  /**
   * Called only by bind, with every argument already checked for null.
   */
  private GetCallBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull EditText phoneTextInput, @NonNull Button acceptButton, @NonNull View successView, @NonNull ProgressBar buttonProgressBar, @NonNull TextInputLayout phoneTextInputLayout) {
    this.rootView = rootView;
    this.title = title;
    this.phoneTextInput = phoneTextInput;
    this.acceptButton = acceptButton;
    this.successView = successView;
    this.buttonProgressBar = buttonProgressBar;
    this.phoneTextInputLayout = phoneTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.get_call, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCallBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so the error path knows which view was missing.
    int id;
    // Any missing view breaks out here to the throw below.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.phoneTextInput;
      EditText phoneTextInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInput == null) {
        break missingId;
      }

      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.successView;
      View successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.buttonProgressBar;
      ProgressBar buttonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      // Checked last, so a layout whose phoneTextInput is present but whose phoneTextInputLayout
      // is absent fails with this ID.
      id = R.id.phoneTextInputLayout;
      TextInputLayout phoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a LinearLayout.
      return new GetCallBinding((LinearLayout) rootView, title, phoneTextInput, acceptButton, successView, buttonProgressBar, phoneTextInputLayout);
    }
    // Turns the ID into a resource name such as package:id/acceptButton.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a binding with missing views; it throws instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
