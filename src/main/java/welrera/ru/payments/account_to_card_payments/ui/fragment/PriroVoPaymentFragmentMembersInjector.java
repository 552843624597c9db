package welrera.ru.payments.account_to_card_payments.ui.fragment;

import M2.a_2;

import payment.PriroVoPaymentFactory;

import di.NavigationHolder;
import di.NavigationManager;

import welrera.ru.payments.account_to_card_payments.presentation.presenter.PriroVoPaymentsPresenter;

import u2.b_2;

/**
 * These static setters write fragment fields directly, so those fields must stay visible within
 * this package.
 */
public final class PriroVoPaymentFragmentMembersInjector implements b_2<PriroVoPaymentFragment> {
  public static void injectDiComponent(PriroVoPaymentFragment instance,
      NavigationHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }

  public static void injectDiSubcomponent(PriroVoPaymentFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectPresenterProvider(PriroVoPaymentFragment instance,
      a_2<PriroVoPaymentsPresenter> presenterProvider) {
    // Stores presenterProvider as given; no presenter is created here.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectPresenterFactory(PriroVoPaymentFragment instance,
      PriroVoPaymentFactory presenterFactory) {
    // The presenterFactory argument is stored in the paymentFactory field.
    instance.paymentFactory = presenterFactory;
  }
}
