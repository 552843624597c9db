/*
 * Sets the two injected fields of a CreditRequestFragment. Each injectMembers call resolves the
 * navigation manager once and stores the instance, while the presenter is handed over as its
 * Provider so the fragment decides when to obtain one. The static inject methods let a component
 * set either field without building this injector.
 */
package welrera.ru.commonapp.ui.creditline.fragments.requestfragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import navigation.NavigationManager;

public final class CreditRequestFragmentMembersInjector
    implements MembersInjector<CreditRequestFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Holds the presenter provider that is passed through unchanged; it is never resolved inside
     * this injector.
     */
    private final Provider<CreditRequestPresenter> presenterProviderProvider;

    public CreditRequestFragmentMembersInjector(Provider<NavigationManager> navigationManagerProvider, Provider<CreditRequestPresenter> presenterProviderProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<CreditRequestFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<CreditRequestPresenter> presenterProviderProvider) {
        return new CreditRequestFragmentMembersInjector(navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(CreditRequestFragment instance) {
        injectRouter(instance, navigationManagerProvider.get());
        // Unlike the router, no get() happens here: the fragment receives the Provider itself and
        // resolves a presenter only when it asks.
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectRouter(CreditRequestFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Stores the given provider as is, with no null check, so a null provider reaches the fragment
   * unchanged.
   */
  public static void injectPresenter(CreditRequestFragment instance,
      Provider<CreditRequestPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
