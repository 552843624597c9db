package welrera.ru.commonapp.ui.tariffs.current_tariff;

import javax.inject.Provider;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * These static methods assign the fragment's fields directly, so those fields must stay
 * non-private and in this package.
 */
public final class CurrentTariffFragmentMembersInjector
    implements MembersInjector<CurrentTariffFragment> {
  public static void injectRouter(CurrentTariffFragment instance, IntentHelper router) {
    instance.intentStarter = router;
  }

  public static void injectEventBus(CurrentTariffFragment instance, NavigationManager eventBus) {
    instance.navigationManager = eventBus;
  }

  public static void injectPresenter(
      CurrentTariffFragment instance, Provider<CurrentTariffPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}
