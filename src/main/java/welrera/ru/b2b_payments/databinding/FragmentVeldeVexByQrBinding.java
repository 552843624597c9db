/*
 * Gives typed fields for the eighteen views of the fragment_velde_vex_by_qr layout. Either inflate
 * overload builds the tree and passes its root to bind. bind looks the ids up one after another
 * and calls the private constructor only when all are found. The fields mix the payments module's
 * input widgets with platform and AndroidX views. Three fields are typed only as View, so callers
 * get no more than the View API for them.
 */
package welrera.ru.b2b_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.b2b_payments.R;
import welrera.ru.commonapp.customView.horizontalSelectorView.HorizontalSelectorView;
import welrera.ru.payments.common_payments.views.MoneyInputView;
import welrera.ru.payments.common_payments.views.PaymentInputView;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

/**
 * Holds the views of the fragment_velde_vex_by_qr layout. bind throws rather than build a partial binding.
 */
public final class FragmentVeldeVexByQrBinding implements ViewBinding {
  /**
   * Kept private behind getRoot. It is the same object bind searched, cast to LinearLayout, so a
   * root of another class makes bind throw a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the generic findChildViewById, which casts to this field's type. A view of
   * another class under this id therefore fails in bind with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final MoneyInputView taxAmount;

  @NonNull
  public final PaymentInputView paymentPurpose;

  @NonNull
  public final PaymentInputView recipient;

  @NonNull
  public final PaymentInputView tspName;

  @NonNull
  public final HorizontalSelectorView ndsSelector;

  @NonNull
  public final MoneyInputView amountInput;

  /**
   * Typed as plain View, as sbpSymbol and commissionView are. Any view class under this id is
   * accepted, and callers must cast it themselves to use more than View methods.
   */
  @NonNull
  public final View sbpConnectionOption;

  @NonNull
  public final FrameLayout nextStepButtonContainer;

  @NonNull
  public final View sbpSymbol;

  @NonNull
  public final ProgressBar blockingProgress;

  @NonNull
  public final RecyclerView bankAccountRecycler;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckBox sbpConnectionCheckBox;

  @NonNull
  public final BankAccountSelectorView bankAccountSelector;

  @NonNull
  public final TextView commissionText;

  @NonNull
  public final View commissionView;



  @NonNull
  public final TextView sbpAgreementText;





  /**
   * Reached only from bind, once every one of the eighteen lookups has returned a non-null view.
   * The arguments come in lookup order.
   */
  private FragmentVeldeVexByQrBinding(@NonNull LinearLayout rootView, @NonNull MoneyInputView taxAmount, @NonNull PaymentInputView paymentPurpose, @NonNull PaymentInputView recipient, @NonNull PaymentInputView tspName, @NonNull HorizontalSelectorView ndsSelector, @NonNull MoneyInputView amountInput, @NonNull View sbpConnectionOption, @NonNull FrameLayout nextStepButtonContainer, @NonNull View sbpSymbol, @NonNull ProgressBar blockingProgress, @NonNull RecyclerView bankAccountRecycler, @NonNull Button nextStepButton, @NonNull Toolbar toolbar, @NonNull CheckBox sbpConnectionCheckBox, @NonNull BankAccountSelectorView bankAccountSelector, @NonNull TextView commissionText, @NonNull View commissionView, @NonNull TextView sbpAgreementText) {
    this.rootView = rootView;
    this.taxAmount = taxAmount;
    this.paymentPurpose = paymentPurpose;
    this.recipient = recipient;
    this.tspName = tspName;
    this.ndsSelector = ndsSelector;
    this.amountInput = amountInput;
    this.sbpConnectionOption = sbpConnectionOption;
    this.nextStepButtonContainer = nextStepButtonContainer;
    this.sbpSymbol = sbpSymbol;
    this.blockingProgress = blockingProgress;
    this.bankAccountRecycler = bankAccountRecycler;
    this.nextStepButton = nextStepButton;
    this.toolbar = toolbar;
    this.sbpConnectionCheckBox = sbpConnectionCheckBox;
    this.bankAccountSelector = bankAccountSelector;
    this.commissionText = commissionText;
    this.commissionView = commissionView;
    this.sbpAgreementText = sbpAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: passes null and false, so no layout parameters are generated for
   * the root and nothing is attached.
   */
  @NonNull
  public static FragmentVeldeVexByQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVeldeVexByQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The inflater always gets false and uses parent only for the
    // root's layout parameters, and attaching happens by addView below.
    View root = inflater.inflate(R.layout.fragment_velde_vex_by_qr, parent, false);
    // When true, parent must be non-null, because addView is called on it. The root is added
    // before bind checks its views, so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVeldeVexByQrBinding bind(@NonNull View rootView) {
    // Records which id is being looked up. The break keeps the id that came back null, for the
    // message after the block.
    int id;
    // Labeled block as a forward jump: every break missingId skips the return and falls through to
    // the throw. Only a full run of lookups returns.
    missingId: {
      // Lookups stop at the first null in this fixed order. If recipient and toolbar are both
      // absent, only recipient is named, since it is looked up third and toolbar thirteenth.
      id = R.id.taxAmount;
      MoneyInputView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.paymentPurpose;
      PaymentInputView paymentPurpose = ViewBindings.findChildViewById(rootView, id);
      if (paymentPurpose == null) {
        break missingId;
      }

      id = R.id.recipient;
      PaymentInputView recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      id = R.id.tspName;
      PaymentInputView tspName = ViewBindings.findChildViewById(rootView, id);
      if (tspName == null) {
        break missingId;
      }

      id = R.id.ndsSelector;
      HorizontalSelectorView ndsSelector = ViewBindings.findChildViewById(rootView, id);
      if (ndsSelector == null) {
        break missingId;
      }

      id = R.id.amountInput;
      MoneyInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.sbpConnectionOption;
      View sbpConnectionOption = ViewBindings.findChildViewById(rootView, id);
      if (sbpConnectionOption == null) {
        break missingId;
      }

      id = R.id.nextStepButtonContainer;
      FrameLayout nextStepButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButtonContainer == null) {
        break missingId;
      }

      id = R.id.sbpSymbol;
      View sbpSymbol = ViewBindings.findChildViewById(rootView, id);
      if (sbpSymbol == null) {
        break missingId;
      }

      id = R.id.blockingProgress;
      ProgressBar blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }

      id = R.id.bankAccountRecycler;
      RecyclerView bankAccountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountRecycler == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sbpConnectionCheckBox;
      CheckBox sbpConnectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sbpConnectionCheckBox == null) {
        break missingId;
      }

      id = R.id.bankAccountSelector;
      BankAccountSelectorView bankAccountSelector = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountSelector == null) {
        break missingId;
      }

      id = R.id.commissionText;
      TextView commissionText = ViewBindings.findChildViewById(rootView, id);
      if (commissionText == null) {
        break missingId;
      }

      id = R.id.commissionView;
      View commissionView = ViewBindings.findChildViewById(rootView, id);
      if (commissionView == null) {
        break missingId;
      }



      id = R.id.sbpAgreementText;
      TextView sbpAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (sbpAgreementText == null) {
        break missingId;
      }





      // Every one of the eighteen views was found under this root, so the binding never holds a
      // null field.
      return new FragmentVeldeVexByQrBinding((LinearLayout) rootView, taxAmount, paymentPurpose, recipient, tspName, ndsSelector, amountInput, sbpConnectionOption, nextStepButtonContainer, sbpSymbol, blockingProgress, bankAccountRecycler, nextStepButton, toolbar, sbpConnectionCheckBox, bankAccountSelector, commissionText, commissionView, sbpAgreementText);
    }
    // The id is turned into its package:type/entry resource name, so the exception names the
    // layout entry that lacks a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
