/*
 * Gives typed access to a label, a checkbox and three text input layouts with their edit fields
 * under the LinearLayout root of amount_row. inflate creates the layout and hands it to bind, and
 * bind can also wrap an existing view; bind finds all eight children or throws, so every public
 * field is non-null.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the amount_row layout. bind throws rather than build a partial binding.
 */
public final class AmountRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextInputLayout webAddressTextInputLayout;

  @NonNull
  public final EditText webAddressTextInputEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final EditText emailTextInputEditText;

  @NonNull
  public final TextInputLayout phoneYourTechnicalTextInputLayout;

  @NonNull
  public final EditText secondInput;

  /**
   * Several parameters share a type, three TextInputLayout and three EditText, so swapping two
   * arguments in a call still compiles; the order must match the constructor call in bind.
   */
  private AmountRowBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull CheckBox checkBox, @NonNull TextInputLayout webAddressTextInputLayout, @NonNull EditText webAddressTextInputEditText, @NonNull TextInputLayout emailTextInputLayout, @NonNull EditText emailTextInputEditText, @NonNull TextInputLayout phoneYourTechnicalTextInputLayout, @NonNull EditText secondInput) {
    this.rootView = rootView;
    this.label = label;
    this.checkBox = checkBox;
    this.webAddressTextInputLayout = webAddressTextInputLayout;
    this.webAddressTextInputEditText = webAddressTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.emailTextInputEditText = emailTextInputEditText;
    this.phoneYourTechnicalTextInputLayout = phoneYourTechnicalTextInputLayout;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not resolved and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row's root; the parent is used only for layout params until
    // it is added below.
    View root = inflater.inflate(R.layout.amount_row, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountRowBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the first missing view in the
    // order label, checkBox, webAddress layout and field, email layout and field,
    // phoneYourTechnicalTextInputLayout, secondInput.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.webAddressTextInputLayout;
      TextInputLayout webAddressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (webAddressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.webAddressTextInputEditText;
      EditText webAddressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (webAddressTextInputEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.emailTextInputEditText;
      EditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.phoneYourTechnicalTextInputLayout;
      TextInputLayout phoneYourTechnicalTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneYourTechnicalTextInputLayout == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the field order; keep
      // them aligned when a view is added or removed.
      return new AmountRowBinding((LinearLayout) rootView, label, checkBox, webAddressTextInputLayout, webAddressTextInputEditText, emailTextInputLayout, emailTextInputEditText, phoneYourTechnicalTextInputLayout, secondInput);
    }
    // The resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
