/*
 * Binds a wizard text field: the edit text, the TextInputLayout around it and a NestedScrollView,
 * all found beneath a given view. inflate places the layout's views directly into the supplied
 * parent and binds against that parent. The binding's root is therefore the caller's container
 * rather than a fresh view.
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

import welrera.ru.commonapp.ui.wizard.view.WizardEditText;

public final class WizardFieldBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final WizardEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private WizardFieldBinding(@NonNull View root, @NonNull WizardEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull NestedScrollView scrollView) {
    this.root = root;
    this.input = input;
    this.inputLayout = inputLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * A null container throws NullPointerException with the message parent, despite the annotation.
   * Otherwise the two-argument inflate attaches the content to parent before bind searches it.
   */
  @NonNull
  public static WizardFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppResources.ResIdsPrimary.wizardField, parent);
    return bind(parent);
  }

  @NonNull
  public static WizardFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run input, inputLayout, scrollView, and the first null leaves the block with that
      // id; a view lacking both input and scrollView reports wizardInput.
      id = AppResources.ResourceIds.wizardInput;
      WizardEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.wizardInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.wizardScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new WizardFieldBinding(rootView, input, inputLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
