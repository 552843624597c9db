/*
 * Dagger injector for SelteViaWidget. injectMembers first resolves a NavigationManager into
 * navigationManager, then stores the SelteViaPresenter Provider unresolved in presenterProvider.
 */
package welrera.ru.commonapp.ui.widget.seltevia;

import navigation.NavigationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SelteViaWidget_MembersInjector implements MembersInjector<SelteViaWidget> {
    /**
     * Provides the NavigationManager; get() is called once per injectMembers, so each injected
     * widget receives whatever this provider returns at that moment.
     */
    private final Provider<NavigationManager> eventBusProvider;

    private final Provider<SelteViaPresenter> presenterProviderProvider;

    public SelteViaWidget_MembersInjector(Provider<NavigationManager> eventBusProvider, Provider<SelteViaPresenter> presenterProviderProvider) {
        this.eventBusProvider = eventBusProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<SelteViaWidget> create(Provider<NavigationManager> eventBusProvider, Provider<SelteViaPresenter> presenterProviderProvider) {
        return new SelteViaWidget_MembersInjector(eventBusProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(SelteViaWidget instance) {
        injectEventBus(instance, eventBusProvider.get());
        // Passing the Provider instead of calling get() keeps presenter creation out of injection;
        // a SelteViaPresenter is built only when get() is called on it.
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectEventBus(SelteViaWidget instance, NavigationManager eventBus) {
    instance.navigationManager = eventBus;
  }

  public static void injectPresenterProvider(SelteViaWidget instance,
      Provider<SelteViaPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
