/*
 * Wraps the views of the fragment_individual_payments_menu layout. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id and hands them all to the
 * private constructor. The public fields are set once and stay non-null for the binding's life,
 * and getRoot returns the root LinearLayout. Callers either inflate a new layout or bind a view
 * that already holds it.
 */
package welrera.ru.payments.payments_integration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.payments.payments_integration.ui.paymentsMenu.PaymentMenuItem;
import welrera.ru.payments.payments_integration.R;

/**
 * Holds the views of the fragment_individual_payments_menu layout. bind throws rather than build a partial binding.
 */
public final class FragmentIndividualPaymentsMenuBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout there; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view is final and assigned once in the constructor, only after bind has found all
   * of them.
   */
  @NonNull
  public final LinearLayout refillHeader;

  @NonNull
  public final LinearLayout transferHeader;

  @NonNull
  public final LinearLayout paymentsHeader;

  @NonNull
  public final PaymentMenuItem transfer2me2meItem;

  @NonNull
  public final PaymentMenuItem loyaltyQrCodeItem;

  @NonNull
  public final PaymentMenuItem externalPaymentItem;

  @NonNull
  public final PaymentMenuItem betweenAccountsItem;

  @NonNull
  public final PaymentMenuItem abroadMoneyItem;

  @NonNull
  public final PaymentMenuItem linkOfTransfersAndPayments;

  @NonNull
  public final Toolbar toolbarMenu;

  @NonNull
  public final Button cashInAtmButton;

  private FragmentIndividualPaymentsMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout refillHeader, @NonNull LinearLayout transferHeader, @NonNull LinearLayout paymentsHeader, @NonNull PaymentMenuItem transfer2me2meItem, @NonNull PaymentMenuItem loyaltyQrCodeItem, @NonNull PaymentMenuItem externalPaymentItem, @NonNull PaymentMenuItem betweenAccountsItem, @NonNull PaymentMenuItem abroadMoneyItem, @NonNull PaymentMenuItem linkOfTransfersAndPayments, @NonNull Toolbar toolbarMenu, @NonNull Button cashInAtmButton) {
    this.rootView = rootView;
    this.refillHeader = refillHeader;
    this.transferHeader = transferHeader;
    this.paymentsHeader = paymentsHeader;
    this.transfer2me2meItem = transfer2me2meItem;
    this.loyaltyQrCodeItem = loyaltyQrCodeItem;
    this.externalPaymentItem = externalPaymentItem;
    this.betweenAccountsItem = betweenAccountsItem;
    this.abroadMoneyItem = abroadMoneyItem;
    this.linkOfTransfersAndPayments = linkOfTransfersAndPayments;
    this.toolbarMenu = toolbarMenu;
    this.cashInAtmButton = cashInAtmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndividualPaymentsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndividualPaymentsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_individual_payments_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndividualPaymentsMenuBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    // Lookups run in field order, and the first null breaks out of this block, skipping the
    // constructor. Example: a layout lacking toolbarMenu passes nine checks and leaves id at
    // R.id.toolbarMenu.
    missingId: {
      id = R.id.refillHeader;
      // findChildViewById searches the children of rootView, not rootView itself.
      LinearLayout refillHeader = ViewBindings.findChildViewById(rootView, id);
      if (refillHeader == null) {
        break missingId;
      }

      id = R.id.transferHeader;
      LinearLayout transferHeader = ViewBindings.findChildViewById(rootView, id);
      if (transferHeader == null) {
        break missingId;
      }

      id = R.id.paymentsHeader;
      LinearLayout paymentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentsHeader == null) {
        break missingId;
      }

      id = R.id.transfer2me2meItem;
      PaymentMenuItem transfer2me2meItem = ViewBindings.findChildViewById(rootView, id);
      if (transfer2me2meItem == null) {
        break missingId;
      }

      id = R.id.loyaltyQrCodeItem;
      PaymentMenuItem loyaltyQrCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyQrCodeItem == null) {
        break missingId;
      }

      id = R.id.externalPaymentItem;
      PaymentMenuItem externalPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (externalPaymentItem == null) {
        break missingId;
      }

      id = R.id.betweenAccountsItem;
      PaymentMenuItem betweenAccountsItem = ViewBindings.findChildViewById(rootView, id);
      if (betweenAccountsItem == null) {
        break missingId;
      }

      id = R.id.abroadMoneyItem;
      PaymentMenuItem abroadMoneyItem = ViewBindings.findChildViewById(rootView, id);
      if (abroadMoneyItem == null) {
        break missingId;
      }

      id = R.id.linkOfTransfersAndPayments;
      PaymentMenuItem linkOfTransfersAndPayments = ViewBindings.findChildViewById(rootView, id);
      if (linkOfTransfersAndPayments == null) {
        break missingId;
      }

      id = R.id.toolbarMenu;
      Toolbar toolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }

      id = R.id.cashInAtmButton;
      Button cashInAtmButton = ViewBindings.findChildViewById(rootView, id);
      if (cashInAtmButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after every child
      // lookup has succeeded.
      return new FragmentIndividualPaymentsMenuBinding((LinearLayout) rootView, refillHeader, transferHeader, paymentsHeader, transfer2me2meItem, loyaltyQrCodeItem, externalPaymentItem, betweenAccountsItem, abroadMoneyItem, linkOfTransfersAndPayments, toolbarMenu, cashInAtmButton);
    }
    // getResourceName returns the package:type/entry form, so the message shows the full id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
