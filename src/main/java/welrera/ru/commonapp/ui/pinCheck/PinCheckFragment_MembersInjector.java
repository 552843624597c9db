/*
 * Sets three fields on a PinCheckFragment after it is created: an AppIconBadgeManager, a
 * ChainFactory and a NavigationManager. injectMembers resolves each one with get() at injection
 * time and writes it through a static setter, so the fragment holds resolved objects, not
 * providers. The setters touch no other state and can be called one at a time.
 */
package welrera.ru.commonapp.ui.pinCheck;

import app.badge.AppIconBadgeManager;

import messaging.ChainFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PinCheckFragment_MembersInjector implements MembersInjector<PinCheckFragment> {
    private final Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

    private final Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Providers are kept as given. None is resolved until injectMembers runs, so a provider that
     * fails only fails then.
     */
    public PinCheckFragment_MembersInjector(Provider<AppIconBadgeManager> appIconBadgeManagerProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.appIconBadgeManagerProvider = appIconBadgeManagerProvider;
        this.uiExceptionResolverBuilderFactoryProvider = uiExceptionResolverBuilderFactoryProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    /**
     * create is the static form of the constructor and returns the injector typed as
     * MembersInjector.
     */
    public static MembersInjector<PinCheckFragment> create(Provider<AppIconBadgeManager> appIconBadgeManagerProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new PinCheckFragment_MembersInjector(appIconBadgeManagerProvider, uiExceptionResolverBuilderFactoryProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(PinCheckFragment instance) {
        injectAppIconBadgeManager(instance, appIconBadgeManagerProvider.get());
        // The ChainFactory is stored in the field named uiExceptionResolverBuilderFactory.
        injectUiExceptionResolverBuilderFactory(instance, uiExceptionResolverBuilderFactoryProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
    }

  public static void injectAppIconBadgeManager(PinCheckFragment instance,
      AppIconBadgeManager appIconBadgeManager) {
    instance.appIconBadgeManager = appIconBadgeManager;
  }

  public static void injectUiExceptionResolverBuilderFactory(PinCheckFragment instance,
      ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
  }

  /**
   * A null argument is written as it is; nothing here checks it.
   */
  public static void injectNavigationManager(PinCheckFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
