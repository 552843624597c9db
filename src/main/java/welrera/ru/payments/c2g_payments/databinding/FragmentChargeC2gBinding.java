/*
 * Binds the views of one layout for a C2G charge payment screen to typed fields. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent only on request, then
 * hand the root to bind. bind looks up each child id in a fixed order and passes the found views
 * to the private constructor in that same order. The first id not found ends the search and is
 * named in the exception. A built binding never changes and exposes its root through getRoot.
 */
package welrera.ru.payments.c2g_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.payments.c2g_payments.R;
import welrera.ru.payments.c2g_payments.ui.view.DiscountedAmountView;
import welrera.ru.payments.common_payments.views.MoneyInputView;
import welrera.ru.payments.common_payments.views.PaymentInputView;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

/**
 * Holds the views of the fragment_charge_c2g layout. bind throws rather than build a partial binding.
 */
public final class FragmentChargeC2gBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, as the ViewBinding interface requires. bind
   * casts the given root to LinearLayout, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoneyInputView amountInput;

  @NonNull
  public final PaymentInputView paymentInput;

  @NonNull
  public final TextView thirdPersonInn;

  @NonNull
  public final TextView thirdPersonKpp;

  @NonNull
  public final TextView thirdPersonPam;

  @NonNull
  public final CheckBox sbpConnectionCheckBox;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final DiscountedAmountView discountedAmountView;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View commissionView;

  @NonNull
  public final TextView npaTitle;

  @NonNull
  public final TextView npa;

  @NonNull
  public final TextView termOfPaymentTitle;

  @NonNull
  public final TextView termOfPayment;

  /**
   * This is the androidx appcompat Toolbar, so the view with this id must be that class or a
   * subclass, or the assignment in bind fails its cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar blockingProgress;

  @NonNull
  public final BankAccountSelectorView bankAccountSelector;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView thirdPersonPamTitle;

  @NonNull
  public final TextView thirdPersonInnTitle;

  @NonNull
  public final TextView thirdPersonKppTitle;

  /**
   * Private: instances come only from bind, which has checked every argument for null first.
   */
  private FragmentChargeC2gBinding(@NonNull LinearLayout rootView, @NonNull MoneyInputView amountInput, @NonNull PaymentInputView paymentInput, @NonNull TextView thirdPersonInn, @NonNull TextView thirdPersonKpp, @NonNull TextView thirdPersonPam, @NonNull CheckBox sbpConnectionCheckBox, @NonNull Button submitButton, @NonNull TextView footerText, @NonNull DiscountedAmountView discountedAmountView, @NonNull View commissionView, @NonNull TextView npaTitle, @NonNull TextView npa, @NonNull TextView termOfPaymentTitle, @NonNull TextView termOfPayment, @NonNull Toolbar toolbar, @NonNull ProgressBar blockingProgress, @NonNull BankAccountSelectorView bankAccountSelector, @NonNull TextView noteText, @NonNull TextView titleText, @NonNull TextView detailText, @NonNull TextView thirdPersonPamTitle, @NonNull TextView thirdPersonInnTitle, @NonNull TextView thirdPersonKppTitle) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.paymentInput = paymentInput;
    this.thirdPersonInn = thirdPersonInn;
    this.thirdPersonKpp = thirdPersonKpp;
    this.thirdPersonPam = thirdPersonPam;
    this.sbpConnectionCheckBox = sbpConnectionCheckBox;
    this.submitButton = submitButton;
    this.footerText = footerText;
    this.discountedAmountView = discountedAmountView;
    this.commissionView = commissionView;
    this.npaTitle = npaTitle;
    this.npa = npa;
    this.termOfPaymentTitle = termOfPaymentTitle;
    this.termOfPayment = termOfPayment;
    this.toolbar = toolbar;
    this.blockingProgress = blockingProgress;
    this.bankAccountSelector = bankAccountSelector;
    this.noteText = noteText;
    this.titleText = titleText;
    this.detailText = detailText;
    this.thirdPersonPamTitle = thirdPersonPamTitle;
    this.thirdPersonInnTitle = thirdPersonInnTitle;
    this.thirdPersonKppTitle = thirdPersonKppTitle;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static FragmentChargeC2gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeC2gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because attaching is done by hand below. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_charge_c2g, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws with the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Fails fast: a root missing any of the 23 required child ids throws NullPointerException, and
   * nothing here returns null.
   */
  @NonNull
  public static FragmentChargeC2gBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // Labelled block: every break jumps straight to the error code after it, and the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.amountInput;
      // findChildViewById searches below rootView and yields null when the id is absent. Its
      // generic result is cast to the declared type on assignment.
      MoneyInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.paymentInput;
      PaymentInputView paymentInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentInput == null) {
        break missingId;
      }

      id = R.id.thirdPersonInn;
      TextView thirdPersonInn = ViewBindings.findChildViewById(rootView, id);
      if (thirdPersonInn == null) {
        break missingId;
      }

      id = R.id.thirdPersonKpp;
      TextView thirdPersonKpp = ViewBindings.findChildViewById(rootView, id);
      if (thirdPersonKpp == null) {
        break missingId;
      }

      id = R.id.thirdPersonPam;
      TextView thirdPersonPam = ViewBindings.findChildViewById(rootView, id);
      if (thirdPersonPam == null) {
        break missingId;
      }

      id = R.id.sbpConnectionCheckBox;
      CheckBox sbpConnectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sbpConnectionCheckBox == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.discountedAmountView;
      DiscountedAmountView discountedAmountView = ViewBindings.findChildViewById(rootView, id);
      if (discountedAmountView == null) {
        break missingId;
      }

      id = R.id.commissionView;
      View commissionView = ViewBindings.findChildViewById(rootView, id);
      if (commissionView == null) {
        break missingId;
      }

      id = R.id.npaTitle;
      TextView npaTitle = ViewBindings.findChildViewById(rootView, id);
      if (npaTitle == null) {
        break missingId;
      }

      id = R.id.npa;
      TextView npa = ViewBindings.findChildViewById(rootView, id);
      if (npa == null) {
        break missingId;
      }

      id = R.id.termOfPaymentTitle;
      TextView termOfPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (termOfPaymentTitle == null) {
        break missingId;
      }

      id = R.id.termOfPayment;
      TextView termOfPayment = ViewBindings.findChildViewById(rootView, id);
      if (termOfPayment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.blockingProgress;
      ProgressBar blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }

      id = R.id.bankAccountSelector;
      BankAccountSelectorView bankAccountSelector = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountSelector == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.thirdPersonPamTitle;
      TextView thirdPersonPamTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdPersonPamTitle == null) {
        break missingId;
      }

      id = R.id.thirdPersonInnTitle;
      TextView thirdPersonInnTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdPersonInnTitle == null) {
        break missingId;
      }

      id = R.id.thirdPersonKppTitle;
      TextView thirdPersonKppTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdPersonKppTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Argument order must match the constructor's
      // parameters: many neighbours share the TextView type, so a swap would still compile and
      // bind the wrong views.
      return new FragmentChargeC2gBinding((LinearLayout) rootView, amountInput, paymentInput, thirdPersonInn, thirdPersonKpp, thirdPersonPam, sbpConnectionCheckBox, submitButton, footerText, discountedAmountView, commissionView, npaTitle, npa, termOfPaymentTitle, termOfPayment, toolbar, blockingProgress, bankAccountSelector, noteText, titleText, detailText, thirdPersonPamTitle, thirdPersonInnTitle, thirdPersonKppTitle);
    }
    // Example: if amountInput and paymentInput are found but thirdPersonInn is not, id still
    // equals R.id.thirdPersonInn here, the message names that entry, and none of the later views
    // is looked up. The local String reuses the label's name, since labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name, of the form package:id/entry, is appended to the fixed text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
