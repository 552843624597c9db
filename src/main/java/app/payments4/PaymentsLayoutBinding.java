/*
 * Looks up the child views of an inflated payment form root by resource ID and wraps them, with
 * the root itself, in one immutable holder implementing ViewBinding. Callers pass an already
 * inflated root to the static bind method, which either returns the filled holder or throws naming
 * the first view it could not find. The root must be a ConstraintLayout, and it is stored twice:
 * as the private root returned by getRoot and as the public formRoot field.
 */
package app.payments4;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quavevia.ViewIds;

import welrera.ru.payments.common_payments.views.MoneyInputView;
import welrera.ru.payments.common_payments.views.PaymentInputView;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

/**
 * Every field is final and set once by the private constructor, so a holder only ever comes from
 * bind and always refers to views found in one hierarchy.
 */
public final class PaymentsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BankAccountSelectorView accountSelector;

  @NonNull
  public final MoneyInputView moneyInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final PaymentInputView firstPaymentInput;

  @NonNull
  public final ConstraintLayout formRoot;

  @NonNull
  public final PaymentInputView secondPaymentInput;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final PaymentInputView thirdPaymentInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes each view already resolved by bind; it performs no lookups or checks of its own and
   * relies on bind having rejected nulls.
   */
  private PaymentsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BankAccountSelectorView accountSelector, @NonNull MoneyInputView moneyInput,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout topContainer,
      @NonNull Button actionButton, @NonNull FrameLayout bottomContainer,
      @NonNull PaymentInputView firstPaymentInput, @NonNull ConstraintLayout formRoot,
      @NonNull PaymentInputView secondPaymentInput, @NonNull CheckBox agreementCheckBox,
      @NonNull LinearLayout detailsLayout, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull NestedScrollView scrollContainer,
      @NonNull PaymentInputView thirdPaymentInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountSelector = accountSelector;
    this.moneyInput = moneyInput;
    this.recyclerView = recyclerView;
    this.topContainer = topContainer;
    this.actionButton = actionButton;
    this.bottomContainer = bottomContainer;
    this.firstPaymentInput = firstPaymentInput;
    this.formRoot = formRoot;
    this.secondPaymentInput = secondPaymentInput;
    this.agreementCheckBox = agreementCheckBox;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.scrollContainer = scrollContainer;
    this.thirdPaymentInput = thirdPaymentInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break it still names the view that failed.
    int id;
    // Each failed lookup breaks out of this labelled block with id left at the failing ID,
    // skipping the return; checks run in a fixed order, so if both moneyInput and toolbar are
    // missing, only moneyInput is reported.
    missingId: {
      id = ViewIds.accountSelector;
      BankAccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = ViewIds.moneyInput;
      MoneyInputView moneyInput = ViewBindings.findChildViewById(rootView, id);
      if (moneyInput == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.firstPaymentInput;
      PaymentInputView firstPaymentInput = ViewBindings.findChildViewById(rootView, id);
      if (firstPaymentInput == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root of another type throws ClassCastException
      // here, after the first seven views were found and before the remaining ones are searched.
      ConstraintLayout formRoot = (ConstraintLayout) rootView;

      id = ViewIds.secondPaymentInput;
      PaymentInputView secondPaymentInput = ViewBindings.findChildViewById(rootView, id);
      if (secondPaymentInput == null) {
        break missingId;
      }

      id = ViewIds.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = ViewIds.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.thirdPaymentInput;
      PaymentInputView thirdPaymentInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdPaymentInput == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root is cast again, yielding
      // the same object as formRoot.
      return new PaymentsLayoutBinding((ConstraintLayout) rootView, accountSelector, moneyInput,
          recyclerView, topContainer, actionButton, bottomContainer, firstPaymentInput, formRoot,
          secondPaymentInput, agreementCheckBox, detailsLayout, titleText, iconImage,
          scrollContainer, thirdPaymentInput, toolbar);
    }
    // Converts the failing ID into its full resource name, in the package:type/entry form, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
