/*
 * Binds a wizard text-entry layout with an input field, its TextInputLayout and a
 * NestedScrollView: bind requires all three by id, and inflate attaches the layout to a parent
 * before binding.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;
import welrera.ru.commonapp.ui.wizard.view.WizardEditText;

public final class WizardEditTextBinding3 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WizardEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private WizardEditTextBinding3(@NonNull View rootView, @NonNull WizardEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardEditTextBinding3 bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports the last looked-up id.
    int id;
    missingId: {
      // The input is looked up first, so a layout missing several views reports the input id
      // before the wrapping layout or the scroll view.
      id = ViewIds.wizardInput;
      WizardEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.wizardInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.wizardScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new WizardEditTextBinding3(rootView, input, inputLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WizardEditTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null at runtime even though the parameter is annotated @NonNull, since the
    // annotation alone is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means bind searches the parent, so the returned binding's root is
    // parent. A view that already sits inside parent with one of these ids could be found instead
    // of the newly inflated one.
    inflater.inflate(LayoutIds.wizardEditText, parent);
    return bind(parent);
  }
}
