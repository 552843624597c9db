/*
 * Builds typed access to the fragment_chose_payment_method3_step layout: a root LinearLayout and
 * 15 child views. These include a settings list, a progress loader, an included empty-state block,
 * buttons, a switch, two edit texts and three TextInputLayouts. inflate creates the tree and calls
 * bind, which resolves ids in field order. The emptyStateLayout view is handed to
 * EmptyStateLayoutBinding.bind, so that field holds a nested binding instead of a raw view. A
 * returned instance has every field set, and a missing id ends in an exception that names it.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_chose_payment_method3_step layout. bind throws rather than build a partial binding.
 */
public final class FragmentChosePaymentMethod3StepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView limitSettingsRecycler;

  @NonNull
  public final ProgressBar loader;

  /**
   * Holds a nested binding rather than a View, so the included block's views are reached through
   * its fields.
   */
  @NonNull
  public final EmptyStateLayoutBinding emptyStateLayout;

  @NonNull
  public final Button saveStepButton;

  @NonNull
  public final Button attachEmployeeButton;

  @NonNull
  public final ImageView titleChoosePaymentMethodWithoutIcon;

  /**
   * A plain View, unlike the ImageView field above it, so only View methods apply without a cast.
   */
  @NonNull
  public final View titleChoosePaymentMethod;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText emailEmployeeTextInputEditText;

  @NonNull
  public final EditText nameEmployeeTextInputEditText;

  @NonNull
  public final SwitchCompat autoAttachSwitch;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * Parameters are positional, with three TextInputLayout and four Button parameters among them.
   * The order must match bind's call, or same-typed views end up in the wrong fields without a
   * compile error.
   */
  private FragmentChosePaymentMethod3StepBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView limitSettingsRecycler, @NonNull ProgressBar loader, @NonNull EmptyStateLayoutBinding emptyStateLayout, @NonNull Button saveStepButton, @NonNull Button attachEmployeeButton, @NonNull ImageView titleChoosePaymentMethodWithoutIcon, @NonNull View titleChoosePaymentMethod, @NonNull Toolbar toolbar, @NonNull EditText emailEmployeeTextInputEditText, @NonNull EditText nameEmployeeTextInputEditText, @NonNull SwitchCompat autoAttachSwitch, @NonNull Button primaryButton, @NonNull TextInputLayout nameInputLayout, @NonNull TextInputLayout phoneInputLayout, @NonNull TextInputLayout emailInputLayout) {
    this.rootView = rootView;
    this.limitSettingsRecycler = limitSettingsRecycler;
    this.loader = loader;
    this.emptyStateLayout = emptyStateLayout;
    this.saveStepButton = saveStepButton;
    this.attachEmployeeButton = attachEmployeeButton;
    this.titleChoosePaymentMethodWithoutIcon = titleChoosePaymentMethodWithoutIcon;
    this.titleChoosePaymentMethod = titleChoosePaymentMethod;
    this.toolbar = toolbar;
    this.emailEmployeeTextInputEditText = emailEmployeeTextInputEditText;
    this.nameEmployeeTextInputEditText = nameEmployeeTextInputEditText;
    this.autoAttachSwitch = autoAttachSwitch;
    this.primaryButton = primaryButton;
    this.nameInputLayout = nameInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.emailInputLayout = emailInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChosePaymentMethod3StepBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no container layout params, so the caller
    // must place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChosePaymentMethod3StepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching while still letting parent shape the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_chose_payment_method3_step, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a lookup failure throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChosePaymentMethod3StepBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view for the message
    // built after this block.
    missingId: {
      // If limitSettingsRecycler is missing, the message names it and none of the other 14 lookups
      // run.
      id = R.id.limitSettingsRecycler;
      RecyclerView limitSettingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (limitSettingsRecycler == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      // The included block's outer view is found by its own id first, so a missing include is
      // reported like any other missing view.
      View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before saveStepButton and the later ids are looked up. Any
      // exception it raises propagates unchanged, and this method's own missing-id message is not
      // built.
      EmptyStateLayoutBinding binding_emptyStateLayout = EmptyStateLayoutBinding.bind(emptyStateLayout);

      id = R.id.saveStepButton;
      Button saveStepButton = ViewBindings.findChildViewById(rootView, id);
      if (saveStepButton == null) {
        break missingId;
      }

      id = R.id.attachEmployeeButton;
      Button attachEmployeeButton = ViewBindings.findChildViewById(rootView, id);
      if (attachEmployeeButton == null) {
        break missingId;
      }

      id = R.id.titleChoosePaymentMethodWithoutIcon;
      ImageView titleChoosePaymentMethodWithoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleChoosePaymentMethodWithoutIcon == null) {
        break missingId;
      }

      id = R.id.titleChoosePaymentMethod;
      View titleChoosePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (titleChoosePaymentMethod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.emailEmployeeTextInputEditText;
      EditText emailEmployeeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEmployeeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.nameEmployeeTextInputEditText;
      EditText nameEmployeeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEmployeeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.autoAttachSwitch;
      SwitchCompat autoAttachSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoAttachSwitch == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The nested binding, not the raw emptyStateLayout view,
      // is passed to the constructor.
      return new FragmentChosePaymentMethod3StepBinding((LinearLayout) rootView, limitSettingsRecycler, loader, binding_emptyStateLayout, saveStepButton, attachEmployeeButton, titleChoosePaymentMethodWithoutIcon, titleChoosePaymentMethod, toolbar, emailEmployeeTextInputEditText, nameEmployeeTextInputEditText, autoAttachSwitch, primaryButton, nameInputLayout, phoneInputLayout, emailInputLayout);
    }
    // getResourceName yields the package:type/entry form, so a missing primaryButton, for example,
    // produces a message ending in id/primaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
