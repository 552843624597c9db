/*
 * Injects a CreditStatementFragment. injectMembers resolves one NavigationManager with get and
 * assigns it, then stores the CreditStatementPresenter Provider as is, so presenter creation is
 * left to the fragment's own get call.
 */
package welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment;

import javax.inject.Provider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Writes the navigation manager and the Provider presenter handle directly into the fragment's fields,
 * which must stay accessible from here.
 */
public final class CreditStatementFragmentInjector implements MembersInjector<CreditStatementFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Supplies the fragment field presenterProvider; it is stored here and never invoked.
     */
    private final Provider<CreditStatementPresenter> presenterProviderProvider;

    public CreditStatementFragmentInjector(Provider<NavigationManager> navigationManagerProvider, Provider<CreditStatementPresenter> presenterProviderProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    /**
     * Returns the MembersInjector interface type, so callers do not depend on this class.
     */
    public static MembersInjector<CreditStatementFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<CreditStatementPresenter> presenterProviderProvider) {
        return new CreditStatementFragmentInjector(navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(CreditStatementFragment instance) {
        // Navigation goes first; an exception from its get leaves presenterProvider unset.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectNavigationManager(CreditStatementFragment fragment, NavigationManager navigationManager) {
    fragment.navigationManager = navigationManager;
  }
  
  public static void injectPresenterProvider(CreditStatementFragment fragment, Provider<CreditStatementPresenter> presenterProvider) {
    fragment.presenterProvider = presenterProvider;
  }
}
