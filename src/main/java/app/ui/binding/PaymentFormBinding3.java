/*
 * Wraps an inflated payment form whose root is a ConstraintLayout and exposes thirteen child views
 * as public final fields. bind resolves each of them by id under the root in a fixed order, from
 * the account selector through the error text, and passes them to the private constructor. No
 * included sub-layout is involved, so every field is a direct view reference. The first null
 * lookup makes bind throw a NullPointerException naming that id, and the root is cast only in the
 * final constructor call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

public final class PaymentFormBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view class found by id like the rest; it is stored directly, not wrapped in a nested
   * binding.
   */
  @NonNull
  public final BankAccountSelectorView accountSelector;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Typed as CheckBox, so a different compound button under this id fails the lookup's cast.
   */
  @NonNull
  public final CheckBox saveCheckBox;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView errorText;

  /**
   * Parameter order must match bind's call; runs of TextView and Button parameters would accept
   * swapped arguments without a compile error.
   */
  private PaymentFormBinding3(@NonNull ConstraintLayout rootView,
      @NonNull BankAccountSelectorView accountSelector, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Button confirmButton, @NonNull TextView amountText,
      @NonNull Button cancelButton, @NonNull FrameLayout progressContainer,
      @NonNull CheckBox saveCheckBox, @NonNull LinearLayout formContainer,
      @NonNull TextView feeText, @NonNull ImageView iconImage, @NonNull Toolbar toolbar,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.accountSelector = accountSelector;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.confirmButton = confirmButton;
    this.amountText = amountText;
    this.cancelButton = cancelButton;
    this.progressContainer = progressContainer;
    this.saveCheckBox = saveCheckBox;
    this.formContainer = formContainer;
    this.feeText = feeText;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of this form's layout; a view from another layout fails a lookup or the final
   * cast.
   */
  @NonNull
  public static PaymentFormBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      id = AppResources.ViewIds.paymentAccountSelector;
      // The generic lookup casts to BankAccountSelectorView here, so a view of another class under
      // this id throws ClassCastException instead of taking the null path.
      BankAccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentConfirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentCancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentProgressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentSaveCheckBox;
      CheckBox saveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckBox == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentFormContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentFeeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Uses the shared AppResources.ViewIds.toolbar id, the same one ListScreenBinding3 resolves.
      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked after the toolbar, so a layout that lacks both views reports the toolbar id.
      id = AppResources.ViewIds.paymentErrorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root's only cast; a non-ConstraintLayout root with every child present fails here with
      // ClassCastException rather than with the missing-view message.
      return new PaymentFormBinding3((ConstraintLayout) rootView, accountSelector, titleText,
          subtitleText, confirmButton, amountText, cancelButton, progressContainer, saveCheckBox,
          formContainer, feeText, iconImage, toolbar, errorText);
    }
    // Example: if everything up to the cancel button resolves but paymentProgressContainer is
    // absent, id holds that value and getResourceName gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; the views after it in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
