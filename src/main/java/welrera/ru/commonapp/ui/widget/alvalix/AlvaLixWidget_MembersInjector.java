/*
 * Dagger injector that fills an AlvaLixWidget's fields. injectMembers resolves the
 * NavigationManager at once but stores the presenter Provider itself, so injection builds no
 * presenter.
 */
package welrera.ru.commonapp.ui.widget.alvalix;

import navigation.NavigationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AlvaLixWidget_MembersInjector implements MembersInjector<AlvaLixWidget> {
    /**
     * Supplies the NavigationManager that injectEventBus writes to navigationManager; it is
     * resolved once per injectMembers call.
     */
    private final Provider<NavigationManager> eventBusProvider;

    private final Provider<AlvaLixPresenter> presenterProviderProvider;

    public AlvaLixWidget_MembersInjector(Provider<NavigationManager> eventBusProvider, Provider<AlvaLixPresenter> presenterProviderProvider) {
        this.eventBusProvider = eventBusProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<AlvaLixWidget> create(Provider<NavigationManager> eventBusProvider, Provider<AlvaLixPresenter> presenterProviderProvider) {
        return new AlvaLixWidget_MembersInjector(eventBusProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(AlvaLixWidget instance) {
        injectEventBus(instance, eventBusProvider.get());
        // The Provider is passed unresolved, so no AlvaLixPresenter is built during injection; one
        // is created only when get() is called on it.
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectEventBus(AlvaLixWidget instance, NavigationManager eventBus) {
    // Direct assignment requires navigationManager to be visible from this package.
    instance.navigationManager = eventBus;
  }

  public static void injectPresenterProvider(AlvaLixWidget instance,
      Provider<AlvaLixPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
