package welrera.ru.payments.obdator_payments.ui;

import paymentsapi.PaymentFragmentFactory;

import dependencies.FragmentDependency;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes RallaRexFragment fields directly, so those fields must not be private. Sharing
 * the fragment's package is what lets this compile.
 */
public final class RallaRexFragmentMembersInjector implements MembersInjector<RallaRexFragment> {
  public static void injectPresenterProvider(RallaRexFragment instance,
      Provider<RallaRexPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Sets the features field. Each call overwrites the previous value.
   */
  public static void injectCalendar(RallaRexFragment instance, NavigationManager features) {
    instance.features = features;
  }

  public static void injectPresenterSettings(RallaRexFragment instance,
      NavigationHolder paymentsDi) {
    instance.paymentsDi = paymentsDi;
  }

  public static void injectRouter(RallaRexFragment instance,
      PaymentFragmentFactory navArgumentsProvider) {
    instance.navArgumentsProvider = navArgumentsProvider;
  }

  public static void injectFragmentDependency(RallaRexFragment instance,
      FragmentDependency fragmentDependency) {
    instance.fragmentDependency = fragmentDependency;
  }
}
