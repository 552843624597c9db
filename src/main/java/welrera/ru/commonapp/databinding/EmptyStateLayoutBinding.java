/*
 * Turns the empty_state_layout resource into typed references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up four child views by id and passes
 * them, with the root, to the private constructor. The resulting object keeps those references in
 * final fields and exposes the root through getRoot, so callers reach every view without further
 * lookups.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the empty_state_layout layout. bind throws rather than build a partial binding.
 */
public final class EmptyStateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout nameInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailInputLayout;

  @NonNull
  public final EditText phoneInput;

  /**
   * Arguments arrive in the order bind looks the views up, with phoneInput second, not in field
   * order. Three parameters share the TextInputLayout type, so swapping two of them would still
   * compile and bind the wrong views.
   */
  private EmptyStateLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText phoneInput, @NonNull com.google.android.material.textfield.TextInputLayout nameInputLayout, @NonNull com.google.android.material.textfield.TextInputLayout phoneInputLayout, @NonNull com.google.android.material.textfield.TextInputLayout emailInputLayout) {
    this.rootView = rootView;
    this.nameInputLayout = nameInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.emailInputLayout = emailInputLayout;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. The parent only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.empty_state_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first missing view.
    // For example, if nameInputLayout is absent, the message reads "Missing required view with ID:
    // " followed by that id's name in package:type/entry form.
    missingId: {
      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.nameInputLayout;
      com.google.android.material.textfield.TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.phoneInputLayout;
      com.google.android.material.textfield.TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.emailInputLayout;
      com.google.android.material.textfield.TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      return new EmptyStateLayoutBinding((LinearLayout) rootView, phoneInput, nameInputLayout, phoneInputLayout, emailInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
