/*
 * Binds the new_employee_form tree: a LinearLayout root, three TextInputLayouts, three EditTexts
 * and a CheckBox. inflate builds the tree and hands it to bind, which also accepts trees inflated
 * by other means. bind resolves the seven IDs in order and throws on the first one that is
 * missing, so a returned binding always has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the new_employee_form layout, the form included in
 * fragment_new_employe_module_pay. bind throws rather than build a partial binding.
 */
public final class NewEmployeeFormBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; callers holding the binding use the public final fields
   * for the children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final EditText nameEmployeeTextInputEditText;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final EditText emailEmployeeTextInputEditText;

  @NonNull
  public final CheckBox consentCheckBox;

  private NewEmployeeFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout nameLayout, @NonNull EditText nameEmployeeTextInputEditText, @NonNull TextInputLayout phoneLayout, @NonNull EditText phoneEditText, @NonNull TextInputLayout emailLayout, @NonNull EditText emailEmployeeTextInputEditText, @NonNull CheckBox consentCheckBox) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.nameEmployeeTextInputEditText = nameEmployeeTextInputEditText;
    this.phoneLayout = phoneLayout;
    this.phoneEditText = phoneEditText;
    this.emailLayout = emailLayout;
    this.emailEmployeeTextInputEditText = emailEmployeeTextInputEditText;
    this.consentCheckBox = consentCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEmployeeFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns a detached root that the caller must add to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEmployeeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the form root, which bind needs; parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.new_employee_form, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; addView adds the form as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEmployeeFormBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup. For example, if phoneLayout and consentCheckBox are both
    // absent, the third lookup breaks first and the message names phoneLayout.
    int id;
    missingId: {
      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameEmployeeTextInputEditText;
      // Declared as EditText, so a TextInputEditText or any other EditText subclass under this ID
      // also binds; a view that is not an EditText throws ClassCastException here.
      EditText nameEmployeeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEmployeeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailEmployeeTextInputEditText;
      EditText emailEmployeeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEmployeeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.consentCheckBox;
      CheckBox consentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckBox == null) {
        break missingId;
      }

      // The root cast is the final check; a layout whose root is not a LinearLayout fails here
      // after all seven lookups have passed.
      return new NewEmployeeFormBinding((LinearLayout) rootView, nameLayout, nameEmployeeTextInputEditText, phoneLayout, phoneEditText, emailLayout, emailEmployeeTextInputEditText, consentCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
