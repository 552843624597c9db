/*
 * Injects a GeneralSbpSettingsHostFragment with two things: a NavigationManager, resolved during
 * injection, and a Provider of SbpSettingsPresenter, stored unresolved for the fragment to call
 * later. injectMembers sets the router first, then the provider.
 */
package welrera.ru.commonapp.ui.sbp.settings;

import javax.inject.Provider;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class GeneralSbpSettingsHostFragmentInjector implements
    MembersInjector<GeneralSbpSettingsHostFragment> {
    private final Provider<NavigationManager> routerProvider;

    private final Provider<SbpSettingsPresenter> presenterProviderProvider;

    public GeneralSbpSettingsHostFragmentInjector(Provider<NavigationManager> routerProvider, Provider<SbpSettingsPresenter> presenterProviderProvider) {
        this.routerProvider = routerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<GeneralSbpSettingsHostFragment> create(Provider<NavigationManager> routerProvider, Provider<SbpSettingsPresenter> presenterProviderProvider) {
        return new GeneralSbpSettingsHostFragmentInjector(routerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(GeneralSbpSettingsHostFragment instance) {
        injectRouter(instance, routerProvider.get());
        // The provider is handed over as it is, so no SbpSettingsPresenter exists until the
        // fragment calls get() on it.
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectRouter(GeneralSbpSettingsHostFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  /**
   * Public and static, so the provider field can also be set directly without building an
   * injector.
   */
  public static void injectPresenterProvider(GeneralSbpSettingsHostFragment instance,
      Provider<SbpSettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
