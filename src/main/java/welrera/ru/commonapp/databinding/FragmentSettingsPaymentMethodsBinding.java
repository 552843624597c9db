package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_settings_payment_methods layout. bind throws rather than build a partial binding.
 */
public final class FragmentSettingsPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmountRowBinding amountRow;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final HeaderRowBinding headerRow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FeeRowBinding feeRow;

  @NonNull
  public final LimitRowBinding limitRow;

  @NonNull
  public final LinearLayout paymentOnlineCard;

  @NonNull
  public final ImageView paymentQrCode;

  @NonNull
  public final View paymentOnline;

  @NonNull
  public final ImageView paymentModulKassaQr;

  @NonNull
  public final View iconLeft;

  @NonNull
  public final View iconRight;

  @NonNull
  public final EditText emailTextInputEditText;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText webAddressTextInputEditText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressBar paymentLoader;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputLayout phoneYourTechnicalTextInputLayout;

  @NonNull
  public final TextInputLayout webAddressTextInputLayout;

  @NonNull
  public final View loadingStub;

  @NonNull
  public final TextView networkErrorText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final View dividerMiddle;

  private FragmentSettingsPaymentMethodsBinding(@NonNull LinearLayout rootView, @NonNull AmountRowBinding amountRow, @NonNull Button confirmButton, @NonNull HeaderRowBinding headerRow, @NonNull NestedScrollView scrollView, @NonNull FeeRowBinding feeRow, @NonNull LimitRowBinding limitRow, @NonNull LinearLayout paymentOnlineCard, @NonNull ImageView paymentQrCode, @NonNull View paymentOnline, @NonNull ImageView paymentModulKassaQr, @NonNull View iconLeft, @NonNull View iconRight, @NonNull EditText emailTextInputEditText, @NonNull EditText secondInput, @NonNull EditText webAddressTextInputEditText, @NonNull CheckBox checkBox, @NonNull ProgressBar paymentLoader, @NonNull TextView footnoteText, @NonNull TextInputLayout emailTextInputLayout, @NonNull TextInputLayout phoneYourTechnicalTextInputLayout, @NonNull TextInputLayout webAddressTextInputLayout, @NonNull View loadingStub, @NonNull TextView networkErrorText, @NonNull TextView secondText, @NonNull TextView firstText, @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull LinearLayout footerLayout, @NonNull LinearLayout actionsLayout, @NonNull View dividerMiddle) {
    this.rootView = rootView;
    this.amountRow = amountRow;
    this.confirmButton = confirmButton;
    this.headerRow = headerRow;
    this.scrollView = scrollView;
    this.feeRow = feeRow;
    this.limitRow = limitRow;
    this.paymentOnlineCard = paymentOnlineCard;
    this.paymentQrCode = paymentQrCode;
    this.paymentOnline = paymentOnline;
    this.paymentModulKassaQr = paymentModulKassaQr;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.emailTextInputEditText = emailTextInputEditText;
    this.secondInput = secondInput;
    this.webAddressTextInputEditText = webAddressTextInputEditText;
    this.checkBox = checkBox;
    this.paymentLoader = paymentLoader;
    this.footnoteText = footnoteText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.phoneYourTechnicalTextInputLayout = phoneYourTechnicalTextInputLayout;
    this.webAddressTextInputLayout = webAddressTextInputLayout;
    this.loadingStub = loadingStub;
    this.networkErrorText = networkErrorText;
    this.secondText = secondText;
    this.firstText = firstText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.footerLayout = footerLayout;
    this.actionsLayout = actionsLayout;
    this.dividerMiddle = dividerMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amountRow;
      View amountRow = ViewBindings.findChildViewById(rootView, id);
      if (amountRow == null) {
        break missingId;
      }
      AmountRowBinding binding_amountRow = AmountRowBinding.bind(amountRow);

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.headerRow;
      View headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }
      HeaderRowBinding binding_headerRow = HeaderRowBinding.bind(headerRow);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.feeRow;
      View feeRow = ViewBindings.findChildViewById(rootView, id);
      if (feeRow == null) {
        break missingId;
      }
      FeeRowBinding binding_feeRow = FeeRowBinding.bind(feeRow);

      id = R.id.limitRow;
      View limitRow = ViewBindings.findChildViewById(rootView, id);
      if (limitRow == null) {
        break missingId;
      }
      LimitRowBinding binding_limitRow = LimitRowBinding.bind(limitRow);

      id = R.id.paymentOnlineCard;
      LinearLayout paymentOnlineCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnlineCard == null) {
        break missingId;
      }

      id = R.id.paymentQrCode;
      ImageView paymentQrCode = ViewBindings.findChildViewById(rootView, id);
      if (paymentQrCode == null) {
        break missingId;
      }

      id = R.id.paymentOnline;
      View paymentOnline = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnline == null) {
        break missingId;
      }

      id = R.id.paymentModulKassaQr;
      ImageView paymentModulKassaQr = ViewBindings.findChildViewById(rootView, id);
      if (paymentModulKassaQr == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      View iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      View iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.emailTextInputEditText;
      EditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.webAddressTextInputEditText;
      EditText webAddressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (webAddressTextInputEditText == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.paymentLoader;
      ProgressBar paymentLoader = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoader == null) {
        break missingId;
      }

      id = R.id.footnoteText;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneYourTechnicalTextInputLayout;
      TextInputLayout phoneYourTechnicalTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneYourTechnicalTextInputLayout == null) {
        break missingId;
      }

      id = R.id.webAddressTextInputLayout;
      TextInputLayout webAddressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (webAddressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loadingStub;
      View loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.networkErrorText;
      TextView networkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.dividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      return new FragmentSettingsPaymentMethodsBinding((LinearLayout) rootView, binding_amountRow, confirmButton, binding_headerRow, scrollView, binding_feeRow, binding_limitRow, paymentOnlineCard, paymentQrCode, paymentOnline, paymentModulKassaQr, iconLeft, iconRight, emailTextInputEditText, secondInput, webAddressTextInputEditText, checkBox, paymentLoader, footnoteText, emailTextInputLayout, phoneYourTechnicalTextInputLayout, webAddressTextInputLayout, loadingStub, networkErrorText, secondText, firstText, dividerTop, dividerBottom, footerLayout, actionsLayout, dividerMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
