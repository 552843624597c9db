/*
 * Binds a LinearLayout-rooted payment-methods layout to twenty-one children. Four of them
 * (amountRow, headerRow, feeRow, limitRow) are stored as nested binding objects rather than as raw
 * views. bind walks the ids in a fixed order: each included row's view is found and then
 * immediately passed to that row type's own bind. bind either returns a binding with all
 * twenty-two constructor arguments non-null or throws, naming the first missing id.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.PaymentSwitchView;

/**
 * Holds the views of the fragment_settings_payment_methods layout. bind throws rather than build a partial binding.
 */
public final class FragmentSettingsPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of AmountRowBinding.bind on the view at R.id.amountRow, not that view itself.
   * The row's children are reached through this object.
   */
  @NonNull
  public final AmountRowBinding amountRow;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final HeaderRowBinding headerRow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FeeRowBinding feeRow;

  @NonNull
  public final LimitRowBinding limitRow;

  /**
   * Four fields share the PaymentSwitchView type and differ only in the id they were looked up by.
   * Swapping two ids in the layout would silently swap which field controls which switch.
   */
  @NonNull
  public final PaymentSwitchView paymentOnlineCard;

  @NonNull
  public final PaymentSwitchView paymentQrCode;

  @NonNull
  public final PaymentSwitchView paymentOnline;

  @NonNull
  public final PaymentSwitchView paymentModulKassaQr;

  /**
   * Held as plain View, so any view class at R.id.iconLeft is accepted and callers need a cast for
   * type-specific methods.
   */
  @NonNull
  public final View iconLeft;

  @NonNull
  public final View iconRight;

  @NonNull
  public final ProgressBar paymentLoader;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final View loadingStub;

  @NonNull
  public final TextView networkErrorText;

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

  /**
   * The parameter order here must match the argument order in bind's return statement. Several
   * parameters share a type, so a misordering would compile and bind views to the wrong fields.
   */
  private FragmentSettingsPaymentMethodsBinding(@NonNull LinearLayout rootView, @NonNull AmountRowBinding amountRow, @NonNull Button confirmButton, @NonNull HeaderRowBinding headerRow, @NonNull ScrollView scrollView, @NonNull FeeRowBinding feeRow, @NonNull LimitRowBinding limitRow, @NonNull PaymentSwitchView paymentOnlineCard, @NonNull PaymentSwitchView paymentQrCode, @NonNull PaymentSwitchView paymentOnline, @NonNull PaymentSwitchView paymentModulKassaQr, @NonNull View iconLeft, @NonNull View iconRight, @NonNull ProgressBar paymentLoader, @NonNull TextView footnoteText, @NonNull View loadingStub, @NonNull TextView networkErrorText, @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull LinearLayout footerLayout, @NonNull LinearLayout actionsLayout, @NonNull View dividerMiddle) {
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
    this.paymentLoader = paymentLoader;
    this.footnoteText = footnoteText;
    this.loadingStub = loadingStub;
    this.networkErrorText = networkErrorText;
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
    // attachToRoot is false so that inflate returns the layout's own LinearLayout root, which bind
    // casts, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_settings_payment_methods, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id holds the id of the view whose lookup just failed, and control jumps to the
    // throw below.
    missingId: {
      id = R.id.amountRow;
      // Kept as a plain View because it is only handed to the nested binding's bind, not stored.
      View amountRow = ViewBindings.findChildViewById(rootView, id);
      if (amountRow == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup. If it throws, that exception leaves bind
      // directly, without the missing-id message below, and confirmButton and the rest are never
      // looked up.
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
      // As with amountRow, only the nested HeaderRowBinding is kept, and it is built before
      // scrollView is searched for.
      HeaderRowBinding binding_headerRow = HeaderRowBinding.bind(headerRow);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.feeRow;
      View feeRow = ViewBindings.findChildViewById(rootView, id);
      if (feeRow == null) {
        break missingId;
      }
      // The nested FeeRowBinding is created here, so a failure inside the fee row surfaces before
      // limitRow is checked.
      FeeRowBinding binding_feeRow = FeeRowBinding.bind(feeRow);

      id = R.id.limitRow;
      View limitRow = ViewBindings.findChildViewById(rootView, id);
      if (limitRow == null) {
        break missingId;
      }
      // The last of the four nested bindings; the lookups after this point are all stored as plain
      // views.
      LimitRowBinding binding_limitRow = LimitRowBinding.bind(limitRow);

      id = R.id.paymentOnlineCard;
      // The assignment casts the generic lookup result, so a view at this id that is not a
      // PaymentSwitchView throws ClassCastException rather than breaking out of the block.
      PaymentSwitchView paymentOnlineCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnlineCard == null) {
        break missingId;
      }

      id = R.id.paymentQrCode;
      PaymentSwitchView paymentQrCode = ViewBindings.findChildViewById(rootView, id);
      if (paymentQrCode == null) {
        break missingId;
      }

      id = R.id.paymentOnline;
      PaymentSwitchView paymentOnline = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnline == null) {
        break missingId;
      }

      id = R.id.paymentModulKassaQr;
      PaymentSwitchView paymentModulKassaQr = ViewBindings.findChildViewById(rootView, id);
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

      // Held as View, so any view class placed at R.id.loadingStub passes the lookup.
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
      // The assignment requires a LinearLayout at R.id.footerLayout; a different layout class
      // throws ClassCastException here.
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the return below means all twenty-one ids were found.
      id = R.id.dividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      // Nested bindings go in argument positions two, four, six and seven; the remaining positions
      // take the views found above.
      return new FragmentSettingsPaymentMethodsBinding((LinearLayout) rootView, binding_amountRow, confirmButton, binding_headerRow, scrollView, binding_feeRow, binding_limitRow, paymentOnlineCard, paymentQrCode, paymentOnline, paymentModulKassaQr, iconLeft, iconRight, paymentLoader, footnoteText, loadingStub, networkErrorText, dividerTop, dividerBottom, footerLayout, actionsLayout, dividerMiddle);
    }
    // For example, if every view up to dividerBottom is found but R.id.footerLayout is absent, id
    // equals R.id.footerLayout and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
