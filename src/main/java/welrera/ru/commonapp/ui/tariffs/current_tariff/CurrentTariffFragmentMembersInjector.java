/*
 * Injects a CurrentTariffFragment's dependencies: injectMembers resolves one IntentHelper and one
 * NavigationManager from their providers and writes them into the fragment, while the presenter
 * Provider itself is stored unresolved. Each static inject method sets a single field and can be
 * called on its own, without an injector instance.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff;

import javax.inject.Provider;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class CurrentTariffFragmentMembersInjector
    implements MembersInjector<CurrentTariffFragment> {
    private final Provider<IntentHelper> routerProvider;

    private final Provider<NavigationManager> eventBusProvider;

    private final Provider<CurrentTariffPresenter> presenterProvider;

    public CurrentTariffFragmentMembersInjector(Provider<IntentHelper> routerProvider, Provider<NavigationManager> eventBusProvider, Provider<CurrentTariffPresenter> presenterProvider) {
        this.routerProvider = routerProvider;
        this.eventBusProvider = eventBusProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CurrentTariffFragment> create(Provider<IntentHelper> routerProvider, Provider<NavigationManager> eventBusProvider, Provider<CurrentTariffPresenter> presenterProvider) {
        return new CurrentTariffFragmentMembersInjector(routerProvider, eventBusProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CurrentTariffFragment instance) {
        injectRouter(instance, routerProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        // The Provider is passed without calling get, so injection builds no presenter; any
        // presenter comes from the stored provider later.
        injectPresenter(instance, presenterProvider);
    }

  public static void injectRouter(CurrentTariffFragment instance, IntentHelper router) {
    // Parameter and field names differ here: the router value ends up in intentStarter, and the
    // eventBus value below ends up in navigationManager.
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
