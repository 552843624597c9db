/*
 * Gives typed access to a screen made largely of custom views: a bank account selector, a money
 * input, an other-bank selector, a payment input and a notification banner. Beside them sit fee
 * and hint text, a save checkbox, a details layout, an icon, a NestedScrollView, a divider, a
 * toolbar and a pay button. bind looks up all fifteen children by ID in field order, stops at the
 * first missing one with a NullPointerException, and only then casts the root to ConstraintLayout
 * and builds the binding.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.ViewIds;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.payments.common_payments.views.MoneyInputView;
import welrera.ru.payments.common_payments.views.OtherBankSelectorView;
import welrera.ru.payments.common_payments.views.PaymentInputView;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

public final class PaymentSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BankAccountSelectorView accountSelector;

  /**
   * Filled from the subtitleView ID, not from a title ID.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from the moneyInput ID.
   */
  @NonNull
  public final MoneyInputView amountInput;

  @NonNull
  public final OtherBankSelectorView otherBankSelector;

  @NonNull
  public final TextView feeText;

  /**
   * Bound from the submitButton ID, the same ID PaymentFormBinding reads into its own submitButton
   * field.
   */
  @NonNull
  public final Button payButton;

  @NonNull
  public final NotificationBannerView banner;

  @NonNull
  public final PaymentInputView paymentInput;

  @NonNull
  public final CheckBox saveCheckBox;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Bound from the noteText ID.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  private PaymentSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BankAccountSelectorView accountSelector, @NonNull TextView titleText,
      @NonNull MoneyInputView amountInput, @NonNull OtherBankSelectorView otherBankSelector,
      @NonNull TextView feeText, @NonNull Button payButton, @NonNull NotificationBannerView banner,
      @NonNull PaymentInputView paymentInput, @NonNull CheckBox saveCheckBox,
      @NonNull LinearLayout detailsLayout, @NonNull TextView hintText, @NonNull ImageView iconView,
      @NonNull NestedScrollView scrollView, @NonNull View divider, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountSelector = accountSelector;
    this.titleText = titleText;
    this.amountInput = amountInput;
    this.otherBankSelector = otherBankSelector;
    this.feeText = feeText;
    this.payButton = payButton;
    this.banner = banner;
    this.paymentInput = paymentInput;
    this.saveCheckBox = saveCheckBox;
    this.detailsLayout = detailsLayout;
    this.hintText = hintText;
    this.iconView = iconView;
    this.scrollView = scrollView;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectorBinding bind(@NonNull View rootView) {
    // Outlives the labeled block, so after a break it still holds the ID whose lookup came back
    // null.
    int id;
    // Fifteen lookups in field order. A break at any one skips the rest, so only the first missing
    // ID is reported; for example, a missing banner hides a later missing toolbar.
    missingId: {
      id = ViewIds.accountSelector;
      BankAccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = ViewIds.subtitleView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.moneyInput;
      MoneyInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.otherBankSelector;
      OtherBankSelectorView otherBankSelector = ViewBindings.findChildViewById(rootView, id);
      if (otherBankSelector == null) {
        break missingId;
      }

      id = ViewIds.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = ViewIds.banner;
      NotificationBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.paymentInput;
      PaymentInputView paymentInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentInput == null) {
        break missingId;
      }

      id = ViewIds.saveCheckBox;
      CheckBox saveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckBox == null) {
        break missingId;
      }

      id = ViewIds.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.noteText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The same scrollView ID is assigned to a NestedScrollView here. If the view found under an
      // ID is not of the declared type, the assignment throws ClassCastException rather than the
      // missing-view error.
      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all fifteen views non-null; the root cast here is the last step that can
      // fail.
      return new PaymentSelectorBinding((ConstraintLayout) rootView, accountSelector, titleText,
          amountInput, otherBankSelector, feeText, payButton, banner, paymentInput, saveCheckBox,
          detailsLayout, hintText, iconView, scrollView, divider, toolbar);
    }
    // Converts the failed numeric ID into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
