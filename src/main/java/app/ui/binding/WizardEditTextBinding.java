/*
 * Binds a layout that holds a WizardEditText, a TextInputLayout and a NestedScrollView. inflate
 * attaches the layout to a parent and binds against that parent, so the root is the parent; bind
 * checks the three ids in order and throws at the first one missing.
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

import app.resources.AppResources;
import welrera.ru.commonapp.ui.wizard.view.WizardEditText;

public final class WizardEditTextBinding implements ViewBinding {
  /**
   * Typed as View because after inflate it is whatever parent was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WizardEditText wizardEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private WizardEditTextBinding(@NonNull View rootView, @NonNull WizardEditText wizardEditText,
      @NonNull TextInputLayout inputLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.wizardEditText = wizardEditText;
    this.inputLayout = inputLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check turns a null parent into a NullPointerException with the message parent
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppResources.LayoutIds.wizardEditText, parent);
    // Binding on parent works because the inflated views are now its children. findChildViewById
    // returns the match in the earliest child of parent, so any views that parent already held
    // come before the newly appended ones.
    return bind(parent);
  }

  @NonNull
  public static WizardEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.wizardEditText;
      WizardEditText wizardEditText = ViewBindings.findChildViewById(rootView, id);
      if (wizardEditText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.wizardInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Shares the scrollView id constant with AccountSelectionBinding.
      id = AppResources.ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new WizardEditTextBinding(rootView, wizardEditText, inputLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
