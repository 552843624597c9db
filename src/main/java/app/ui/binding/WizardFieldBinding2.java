/*
 * Binds a wizard input layout that is inflated straight into a caller's parent, so the parent
 * becomes the root and any ViewGroup type is accepted. inflate attaches the layout to parent and
 * binds on parent. bind requires a WizardEditText, a TextInputLayout and a NestedScrollView among
 * the root's descendants and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import welrera.ru.commonapp.ui.wizard.view.WizardEditText;

public final class WizardFieldBinding2 implements ViewBinding {
  @NonNull private final View root;

  @NonNull public final WizardEditText editText;

  @NonNull public final TextInputLayout inputLayout;

  @NonNull public final NestedScrollView scrollView;

  private WizardFieldBinding2(@NonNull View root, @NonNull WizardEditText editText,
      @NonNull TextInputLayout inputLayout, @NonNull NestedScrollView scrollView) {
    this.root = root;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WizardFieldBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check makes a null
    // parent fail at once, with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.M7, parent);
    return bind(parent);
  }

  @NonNull
  public static WizardFieldBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kc;
      WizardEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.mc;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.XD;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is stored as the plain View passed in, without a cast, so this bind cannot fail
      // with ClassCastException on the root.
      return new WizardFieldBinding2(rootView, editText, inputLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
