/*
 * Injects a CreditCheckingFragment with two dependencies. injectMembers resolves the
 * NavigationManager right away with get, but passes the presenter Provider through untouched, so
 * the fragment obtains its presenter later by calling get itself.
 */
package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment;

import navigation.NavigationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the navigation manager and the Provider presenter handle directly into the fragment's fields,
 * which must stay accessible from here.
 */
public final class CreditCheckingFragmentInjector implements MembersInjector<CreditCheckingFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Named presenterProviderProvider because it supplies the value for the fragment field
     * presenterProvider; the handle is stored, not invoked.
     */
    private final Provider<CreditCheckingPresenter> presenterProviderProvider;

    public CreditCheckingFragmentInjector(Provider<NavigationManager> navigationManagerProvider, Provider<CreditCheckingPresenter> presenterProviderProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    /**
     * Returns the interface type, so callers stay bound to MembersInjector.
     */
    public static MembersInjector<CreditCheckingFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<CreditCheckingPresenter> presenterProviderProvider) {
        return new CreditCheckingFragmentInjector(navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(CreditCheckingFragment instance) {
        // Navigation is assigned first; if its provider throws, presenterProvider is never set.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectNavigationManager(CreditCheckingFragment fragment, NavigationManager navigationManager) {
    fragment.navigationManager = navigationManager;
  }
  
  public static void injectPresenterProvider(CreditCheckingFragment fragment, Provider<CreditCheckingPresenter> presenterProvider) {
    fragment.presenterProvider = presenterProvider;
  }
}
