/*
 * Gives typed access to three TextInputLayouts, their three EditText fields and a SwitchCompat
 * under the LinearLayout root of empty_state. inflate creates the layout and hands it to bind,
 * which finds all seven children or throws. The field order, the constructor's parameter order and
 * the lookup order in bind each differ, so a change must line up the constructor call with the
 * parameters, not with the fields.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the empty_state layout. bind throws rather than build a partial binding.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared layouts first, while the constructor takes the edit fields first; the
   * assignments below pair them by name.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailEmployeeTextInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout nameEmployeeTextInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout phoneEmployeeTextInputLayout;

  @NonNull
  public final EditText emailEmployeeTextInputEditText;

  @NonNull
  public final EditText nameEmployeeTextInputEditText;

  @NonNull
  public final SwitchCompat sendAuthCodeEmailSwitch;

  @NonNull
  public final EditText phoneEmployeeTextInputEditText;

  /**
   * Parameter order is the three EditText fields with the switch placed before the phone field,
   * then the three TextInputLayouts; with three parameters of each type, misordered arguments
   * still compile.
   */
  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull EditText emailEmployeeTextInputEditText, @NonNull EditText nameEmployeeTextInputEditText, @NonNull SwitchCompat sendAuthCodeEmailSwitch, @NonNull EditText phoneEmployeeTextInputEditText, @NonNull com.google.android.material.textfield.TextInputLayout emailEmployeeTextInputLayout, @NonNull com.google.android.material.textfield.TextInputLayout nameEmployeeTextInputLayout, @NonNull com.google.android.material.textfield.TextInputLayout phoneEmployeeTextInputLayout) {
    this.rootView = rootView;
    this.emailEmployeeTextInputLayout = emailEmployeeTextInputLayout;
    this.nameEmployeeTextInputLayout = nameEmployeeTextInputLayout;
    this.phoneEmployeeTextInputLayout = phoneEmployeeTextInputLayout;
    this.emailEmployeeTextInputEditText = emailEmployeeTextInputEditText;
    this.nameEmployeeTextInputEditText = nameEmployeeTextInputEditText;
    this.sendAuthCodeEmailSwitch = sendAuthCodeEmailSwitch;
    this.phoneEmployeeTextInputEditText = phoneEmployeeTextInputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view, the edit fields and
    // switch first and the three layouts last.
    missingId: {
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

      id = R.id.sendAuthCodeEmailSwitch;
      SwitchCompat sendAuthCodeEmailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sendAuthCodeEmailSwitch == null) {
        break missingId;
      }

      id = R.id.phoneEmployeeTextInputEditText;
      EditText phoneEmployeeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEmployeeTextInputEditText == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported R, so these ids come from the same
      // resources as the ones above.
      id = welrera.ru.commonapp.R.id.emailEmployeeTextInputLayout;
      com.google.android.material.textfield.TextInputLayout emailEmployeeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEmployeeTextInputLayout == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.nameEmployeeTextInputLayout;
      com.google.android.material.textfield.TextInputLayout nameEmployeeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameEmployeeTextInputLayout == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.phoneEmployeeTextInputLayout;
      com.google.android.material.textfield.TextInputLayout phoneEmployeeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneEmployeeTextInputLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: email, name, switch, phone, then the
      // email, name and phone layouts.
      return new EmptyStateBinding((LinearLayout) rootView, emailEmployeeTextInputEditText, nameEmployeeTextInputEditText, sendAuthCodeEmailSwitch, phoneEmployeeTextInputEditText, emailEmployeeTextInputLayout, nameEmployeeTextInputLayout, phoneEmployeeTextInputLayout);
    }
    // The resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
