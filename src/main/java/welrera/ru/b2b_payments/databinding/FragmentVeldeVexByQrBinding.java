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

/**
 * Holds the views of the fragment_velde_vex_by_qr layout. bind throws rather than build a partial binding.
 */
public final class FragmentVeldeVexByQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout taxAmount;

  @NonNull
  public final TextInputLayout paymentPurpose;

  @NonNull
  public final View recipient;

  @NonNull
  public final TextView tspName;

  @NonNull
  public final View ndsSelector;

  @NonNull
  public final TextInputLayout amountInput;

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
  public final View bankAccountSelector;

  @NonNull
  public final TextView commissionText;

  @NonNull
  public final View commissionView;

  @NonNull
  public final View getString;

  @NonNull
  public final View viewModel;

  @NonNull
  public final TextView sbpAgreementText;

  @NonNull
  public final View movementMethod;

  @NonNull
  public final View formatMoney;

  @NonNull
  public final View purposeForNds;

  @NonNull
  public final View ndsValues;

  private FragmentVeldeVexByQrBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout taxAmount, @NonNull TextInputLayout paymentPurpose, @NonNull View recipient, @NonNull TextView tspName, @NonNull View ndsSelector, @NonNull TextInputLayout amountInput, @NonNull View sbpConnectionOption, @NonNull FrameLayout nextStepButtonContainer, @NonNull View sbpSymbol, @NonNull ProgressBar blockingProgress, @NonNull RecyclerView bankAccountRecycler, @NonNull Button nextStepButton, @NonNull Toolbar toolbar, @NonNull CheckBox sbpConnectionCheckBox, @NonNull View bankAccountSelector, @NonNull TextView commissionText, @NonNull View commissionView, @NonNull View getString, @NonNull View viewModel, @NonNull TextView sbpAgreementText, @NonNull View movementMethod, @NonNull View formatMoney, @NonNull View purposeForNds, @NonNull View ndsValues) {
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
    this.getString = getString;
    this.viewModel = viewModel;
    this.sbpAgreementText = sbpAgreementText;
    this.movementMethod = movementMethod;
    this.formatMoney = formatMoney;
    this.purposeForNds = purposeForNds;
    this.ndsValues = ndsValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVeldeVexByQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVeldeVexByQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_velde_vex_by_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVeldeVexByQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.taxAmount;
      TextInputLayout taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.paymentPurpose;
      TextInputLayout paymentPurpose = ViewBindings.findChildViewById(rootView, id);
      if (paymentPurpose == null) {
        break missingId;
      }

      id = R.id.recipient;
      View recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      id = R.id.tspName;
      TextView tspName = ViewBindings.findChildViewById(rootView, id);
      if (tspName == null) {
        break missingId;
      }

      id = R.id.ndsSelector;
      View ndsSelector = ViewBindings.findChildViewById(rootView, id);
      if (ndsSelector == null) {
        break missingId;
      }

      id = R.id.amountInput;
      TextInputLayout amountInput = ViewBindings.findChildViewById(rootView, id);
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
      View bankAccountSelector = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.getString;
      View getString = ViewBindings.findChildViewById(rootView, id);
      if (getString == null) {
        break missingId;
      }

      id = R.id.viewModel;
      View viewModel = ViewBindings.findChildViewById(rootView, id);
      if (viewModel == null) {
        break missingId;
      }

      id = R.id.sbpAgreementText;
      TextView sbpAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (sbpAgreementText == null) {
        break missingId;
      }

      id = R.id.movementMethod;
      View movementMethod = ViewBindings.findChildViewById(rootView, id);
      if (movementMethod == null) {
        break missingId;
      }

      id = R.id.formatMoney;
      View formatMoney = ViewBindings.findChildViewById(rootView, id);
      if (formatMoney == null) {
        break missingId;
      }

      id = R.id.purposeForNds;
      View purposeForNds = ViewBindings.findChildViewById(rootView, id);
      if (purposeForNds == null) {
        break missingId;
      }

      id = R.id.ndsValues;
      View ndsValues = ViewBindings.findChildViewById(rootView, id);
      if (ndsValues == null) {
        break missingId;
      }

      return new FragmentVeldeVexByQrBinding((LinearLayout) rootView, taxAmount, paymentPurpose, recipient, tspName, ndsSelector, amountInput, sbpConnectionOption, nextStepButtonContainer, sbpSymbol, blockingProgress, bankAccountRecycler, nextStepButton, toolbar, sbpConnectionCheckBox, bankAccountSelector, commissionText, commissionView, getString, viewModel, sbpAgreementText, movementMethod, formatMoney, purposeForNds, ndsValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
