/*
 * Injects a GeneralSbpSettingsFragment with a NavigationManager, a DocumentNavigator and a
 * provider of GeneralSbpSettingsPresenter. The first two are resolved to instances during
 * injectMembers. The presenter provider is passed through unresolved, so the fragment decides
 * when, and how often, a presenter is obtained.
 */
package welrera.ru.commonapp.ui.sbp.settings;

import javax.inject.Provider;

import navigation.NavigationManager;

import paymentsapi.DocumentNavigator;

import dagger.MembersInjector;

public final class GeneralSbpSettingsFragmentInjector implements
    MembersInjector<GeneralSbpSettingsFragment> {
    private final Provider<NavigationManager> routerProvider;

    /**
     * Its DocumentNavigator lands in the fragment's pdfActivityProvider field through
     * injectErrorHandler.
     */
    private final Provider<DocumentNavigator> pdfActivityProviderProvider;

    private final Provider<GeneralSbpSettingsPresenter> presenterProviderProvider;

    public GeneralSbpSettingsFragmentInjector(Provider<NavigationManager> routerProvider, Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<GeneralSbpSettingsPresenter> presenterProviderProvider) {
        this.routerProvider = routerProvider;
        this.pdfActivityProviderProvider = pdfActivityProviderProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<GeneralSbpSettingsFragment> create(Provider<NavigationManager> routerProvider, Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<GeneralSbpSettingsPresenter> presenterProviderProvider) {
        return new GeneralSbpSettingsFragmentInjector(routerProvider, pdfActivityProviderProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(GeneralSbpSettingsFragment instance) {
        injectRouter(instance, routerProvider.get());
        injectErrorHandler(instance, pdfActivityProviderProvider.get());
        // Passes the Provider object itself instead of calling get(), so no presenter is created
        // during injection.
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectRouter(GeneralSbpSettingsFragment instance, NavigationManager router) {
    instance.navigationManager = router;
  }

  public static void injectErrorHandler(GeneralSbpSettingsFragment instance,
      DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }

  /**
   * Each later get() on the stored provider goes back to the presenter's binding, which yields a
   * new presenter unless that binding is scoped.
   */
  public static void injectPresenterProvider(GeneralSbpSettingsFragment instance,
      Provider<GeneralSbpSettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
