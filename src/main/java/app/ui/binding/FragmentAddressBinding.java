/*
 * Collects seventeen required views of the fragment_address layout under a LinearLayout root: a
 * toolbar, a next button, picker views, and paired container and field views for the post code,
 * city, street, house, flat and phone. Both inflate overloads inflate R.layout.fragment_address
 * and pass the tree to bind. bind resolves each id in turn. It either returns a binding with every
 * field set or throws for the first id it cannot find, so callers never see a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.wizard.view.WizardPickerView;

/**
 * Holds the views of the fragment_address layout. bind throws rather than build a partial binding.
 */
public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class under wizardStep; callers needing more
   * must cast.
   */
  @NonNull
  public final View wizardStep;

  @NonNull
  public final Button nextButton;

  /**
   * Distinct from pickerView below: this one is looked up as WizardPickerView, that one only as
   * View.
   */
  @NonNull
  public final WizardPickerView wizardPicker;

  /**
   * The binding keeps no link between a container and the field of matching name; each is its own
   * lookup.
   */
  @NonNull
  public final FrameLayout indexContainer;

  @NonNull
  public final TextView postCodeField;

  @NonNull
  public final FrameLayout cityContainer;

  @NonNull
  public final TextView cityField;

  /**
   * Only the street input is typed as EditText. The post code, city, house, flat and phone views
   * are bound as TextView, so Editable-specific calls on them need a cast.
   */
  @NonNull
  public final EditText streetField;

  @NonNull
  public final FrameLayout streetContainer;

  @NonNull
  public final TextView houseField;

  @NonNull
  public final FrameLayout houseContainer;

  @NonNull
  public final TextView flatField;

  @NonNull
  public final FrameLayout flatContainer;

  @NonNull
  public final FrameLayout phoneContainer;

  @NonNull
  public final TextView phoneField;

  @NonNull
  public final View pickerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAddressBinding(@NonNull LinearLayout rootView, @NonNull View wizardStep, @NonNull Button nextButton, @NonNull WizardPickerView wizardPicker, @NonNull FrameLayout indexContainer, @NonNull TextView postCodeField, @NonNull FrameLayout cityContainer, @NonNull TextView cityField, @NonNull EditText streetField, @NonNull FrameLayout streetContainer, @NonNull TextView houseField, @NonNull FrameLayout houseContainer, @NonNull TextView flatField, @NonNull FrameLayout flatContainer, @NonNull FrameLayout phoneContainer, @NonNull TextView phoneField, @NonNull View pickerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.wizardStep = wizardStep;
    this.nextButton = nextButton;
    this.wizardPicker = wizardPicker;
    this.indexContainer = indexContainer;
    this.postCodeField = postCodeField;
    this.cityContainer = cityContainer;
    this.cityField = cityField;
    this.streetField = streetField;
    this.streetContainer = streetContainer;
    this.houseField = houseField;
    this.houseContainer = houseContainer;
    this.flatField = flatField;
    this.flatContainer = flatContainer;
    this.phoneContainer = phoneContainer;
    this.phoneField = phoneField;
    this.pickerView = pickerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only sets layout params here. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A missing id breaks out with id still naming it, so if both
    // cityField and toolbar were absent, only cityField would be reported.
    missingId: {
      id = R.id.wizardStep;
      View wizardStep = ViewBindings.findChildViewById(rootView, id);
      if (wizardStep == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.wizardPicker;
      WizardPickerView wizardPicker = ViewBindings.findChildViewById(rootView, id);
      if (wizardPicker == null) {
        break missingId;
      }

      id = R.id.indexContainer;
      FrameLayout indexContainer = ViewBindings.findChildViewById(rootView, id);
      if (indexContainer == null) {
        break missingId;
      }

      id = R.id.postCodeField;
      TextView postCodeField = ViewBindings.findChildViewById(rootView, id);
      if (postCodeField == null) {
        break missingId;
      }

      id = R.id.cityContainer;
      FrameLayout cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = R.id.cityField;
      TextView cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      // Order here affects only which id a failure names first. Street, house and flat look up the
      // field before its container, while index, city and phone look up the container first.
      id = R.id.streetField;
      EditText streetField = ViewBindings.findChildViewById(rootView, id);
      if (streetField == null) {
        break missingId;
      }

      id = R.id.streetContainer;
      FrameLayout streetContainer = ViewBindings.findChildViewById(rootView, id);
      if (streetContainer == null) {
        break missingId;
      }

      id = R.id.houseField;
      TextView houseField = ViewBindings.findChildViewById(rootView, id);
      if (houseField == null) {
        break missingId;
      }

      id = R.id.houseContainer;
      FrameLayout houseContainer = ViewBindings.findChildViewById(rootView, id);
      if (houseContainer == null) {
        break missingId;
      }

      id = R.id.flatField;
      TextView flatField = ViewBindings.findChildViewById(rootView, id);
      if (flatField == null) {
        break missingId;
      }

      id = R.id.flatContainer;
      FrameLayout flatContainer = ViewBindings.findChildViewById(rootView, id);
      if (flatContainer == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      FrameLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phoneField;
      TextView phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.pickerView;
      View pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      // Resolves to the androidx.appcompat Toolbar. A platform android.widget.Toolbar under this
      // id would fail with ClassCastException at this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type throws ClassCastException even
      // when every child was found.
      return new FragmentAddressBinding((LinearLayout) rootView, wizardStep, nextButton, wizardPicker, indexContainer, postCodeField, cityContainer, cityField, streetField, streetContainer, houseField, houseContainer, flatField, flatContainer, phoneContainer, phoneField, pickerView, toolbar);
    }
    // getResourceName renders the id as package:type/entry, for example <package>:id/phoneField,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
