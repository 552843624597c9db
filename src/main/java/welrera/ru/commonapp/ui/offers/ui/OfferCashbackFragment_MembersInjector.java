/*
 * Sets the two fields of an OfferCashbackFragment. The presenter provider is stored as a Provider,
 * so no presenter is built during injection, while the NavigationManager is resolved at once with
 * get().
 */
package welrera.ru.commonapp.ui.offers.ui;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.offers.presentation.presenter.OfferCashbackPresenter;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class OfferCashbackFragment_MembersInjector implements MembersInjector<OfferCashbackFragment> {
    private final Provider<OfferCashbackPresenter> presenterProviderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public OfferCashbackFragment_MembersInjector(Provider<OfferCashbackPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    /**
     * create is the static form of the constructor and resolves nothing until injectMembers runs.
     */
    public static MembersInjector<OfferCashbackFragment> create(Provider<OfferCashbackPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new OfferCashbackFragment_MembersInjector(presenterProviderProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(OfferCashbackFragment instance) {
        // Passing the provider rather than calling get() lets the fragment create its presenter
        // when it needs one.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectFeature(instance, navigationManagerProvider.get());
    }

  public static void injectPresenterProvider(OfferCashbackFragment instance,
      Provider<OfferCashbackPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Despite its name, this sets the navigationManager field.
   */
  public static void injectFeature(OfferCashbackFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
