/*
 * Binds a picker row made of a separator, a wizard picker view and a frame container, keeping the
 * root as a plain View so any root type is accepted without a cast. bind looks the three children
 * up in that order and throws a NullPointerException naming the first missing id. Otherwise it
 * returns a binding whose fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.wizard.view.WizardPickerView;
import resources.ViewIds;

public final class WizardPickerBinding implements ViewBinding {
  /**
   * The view given to bind, stored without a cast and returned unchanged by getRoot.
   */
  @NonNull
  private final View root;

  @NonNull
  public final View separator;

  @NonNull
  public final WizardPickerView picker;

  @NonNull
  public final FrameLayout container;

  private WizardPickerBinding(@NonNull View rootView, @NonNull View separator,
      @NonNull WizardPickerView picker, @NonNull FrameLayout container) {
    this.root = rootView;
    this.separator = separator;
    this.picker = picker;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WizardPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // A separator that is found with the picker missing leaves id at ViewIds.wizardPicker, so that
    // resource name appears in the message and the container is never searched.
    missingId: {
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.wizardPicker;
      WizardPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = ViewIds.pickerContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new WizardPickerBinding(rootView, separator, picker, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
