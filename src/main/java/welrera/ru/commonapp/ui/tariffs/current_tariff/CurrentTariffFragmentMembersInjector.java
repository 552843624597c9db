package welrera.ru.commonapp.ui.tariffs.current_tariff;

import M2.a_2;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import u2.b_2;

/**
 * These static methods assign the fragment's fields directly, so those fields must stay
 * non-private and in this package.
 */
public final class CurrentTariffFragmentMembersInjector
    implements b_2<CurrentTariffFragment> {
  public static void injectRouter(CurrentTariffFragment instance, IntentHelper router) {
    instance.intentStarter = router;
  }

  public static void injectEventBus(CurrentTariffFragment instance, NavigationManager eventBus) {
    instance.navigationManager = eventBus;
  }

  public static void injectPresenter(
      CurrentTariffFragment instance, a_2<CurrentTariffPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}
