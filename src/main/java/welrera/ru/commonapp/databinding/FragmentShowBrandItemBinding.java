/*
 * Binds a LinearLayout-rooted layout to fourteen children, including custom views from this app
 * and its design library. Both inflate overloads hand the inflated root to bind. bind resolves the
 * ids one after another and returns only when all fourteen are present. Otherwise it throws,
 * naming the first id that was missing; instances are immutable after that.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.design.views.NotificationBannerView;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorView;

/**
 * Holds the views of the fragment_show_brand_item layout. bind throws rather than build a partial binding.
 */
public final class FragmentShowBrandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The type is enforced only by the cast at lookup; a different view class at this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final NotificationBannerView linkingAccountNotification;

  @NonNull
  public final TextView linkDescriptionText;

  @NonNull
  public final FrameLayout limitContainer;

  /**
   * Typed as MoneyEditText, so the view at R.id.amountInput must be that class or a subclass of
   * it.
   */
  @NonNull
  public final MoneyEditText amountInput;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final Button successButton;

  @NonNull
  public final AccountSelectorView accountSelector;

  /**
   * Held as plain View, so any view class works at R.id.sbpConnectionOption but callers need a
   * cast for specific methods.
   */
  @NonNull
  public final View sbpConnectionOption;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ProgressBar blockingProgress;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  /**
   * Only bind calls this, after every one of the fourteen lookups has succeeded.
   */
  private FragmentShowBrandItemBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull NotificationBannerView linkingAccountNotification, @NonNull TextView linkDescriptionText, @NonNull FrameLayout limitContainer, @NonNull MoneyEditText amountInput, @NonNull SwitchCompat toggleSwitch, @NonNull Button successButton, @NonNull AccountSelectorView accountSelector, @NonNull View sbpConnectionOption, @NonNull CheckBox agreeCheckBox, @NonNull ProgressBar blockingProgress, @NonNull Button negativeButton, @NonNull TextView titleText, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.linkingAccountNotification = linkingAccountNotification;
    this.linkDescriptionText = linkDescriptionText;
    this.limitContainer = limitContainer;
    this.amountInput = amountInput;
    this.toggleSwitch = toggleSwitch;
    this.successButton = successButton;
    this.accountSelector = accountSelector;
    this.sbpConnectionOption = sbpConnectionOption;
    this.agreeCheckBox = agreeCheckBox;
    this.blockingProgress = blockingProgress;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root with parent's layout params
    // applied, rather than returning parent.
    View root = inflater.inflate(R.layout.fragment_show_brand_item, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowBrandItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is overwritten with the next required id, so a break leaves it naming
    // the view that was not found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.linkingAccountNotification;
      NotificationBannerView linkingAccountNotification = ViewBindings.findChildViewById(rootView, id);
      if (linkingAccountNotification == null) {
        break missingId;
      }

      id = R.id.linkDescriptionText;
      TextView linkDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (linkDescriptionText == null) {
        break missingId;
      }

      id = R.id.limitContainer;
      FrameLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitContainer == null) {
        break missingId;
      }

      id = R.id.amountInput;
      MoneyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      // The SwitchCompat cast happens at this assignment, so a plain Switch at this id fails with
      // ClassCastException rather than breaking out.
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.successButton;
      Button successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      id = R.id.accountSelector;
      // AccountSelectorView must be at this id; a mismatch throws ClassCastException before any
      // later lookup runs.
      AccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = R.id.sbpConnectionOption;
      View sbpConnectionOption = ViewBindings.findChildViewById(rootView, id);
      if (sbpConnectionOption == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.blockingProgress;
      ProgressBar blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      // The final lookup; passing it means the binding can be built with no null field.
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters. Button and TextView each
      // appear more than once, so a swap would compile without error.
      return new FragmentShowBrandItemBinding((LinearLayout) rootView, toolbar, linkingAccountNotification, linkDescriptionText, limitContainer, amountInput, toggleSwitch, successButton, accountSelector, sbpConnectionOption, agreeCheckBox, blockingProgress, negativeButton, titleText, summaryText);
    }
    // For example, if the first eight views exist but R.id.sbpConnectionOption does not, the
    // message names sbpConnectionOption, and the remaining five ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
