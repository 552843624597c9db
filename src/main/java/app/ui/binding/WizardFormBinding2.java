/*
 * Binds the wizard_form2 content, which is inflated directly into a caller-supplied parent rather
 * than having a root of its own; the parent then serves as the binding's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the wizard_form2 layout. bind throws rather than build a partial binding.
 */
public final class WizardFormBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText input;

  private WizardFormBinding2(@NonNull View rootView, @NonNull EditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardFormBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the EditText is searched
    // for below parent, and getRoot returns parent itself.
    inflater.inflate(R.layout.wizard_form2, parent);
    return bind(parent);
  }

  @NonNull
  public static WizardFormBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // No cast is applied, so any View can serve as the root here, unlike the LinearLayout roots
      // of the other bindings.
      return new WizardFormBinding2(rootView, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
