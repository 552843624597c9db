/*
 * Sets the two fields of an OffersListFragment after creation. It stores the presenter Provider
 * itself, so the presenter is made later when the fragment calls get(). The NavigationManager is
 * resolved at once.
 */
package welrera.ru.commonapp.ui.offers.ui;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.offers.presentation.presenter.OffersListPresenter;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class OffersListFragment_MembersInjector implements MembersInjector<OffersListFragment> {
    private final Provider<OffersListPresenter> presenterProviderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public OffersListFragment_MembersInjector(Provider<OffersListPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<OffersListFragment> create(Provider<OffersListPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new OffersListFragment_MembersInjector(presenterProviderProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(OffersListFragment instance) {
        // After this call no presenter exists yet; only the provider is kept on the fragment.
        injectPresenterProvider(instance, presenterProviderProvider);
        // get() runs here, at injection time, so this fragment keeps the navigation manager it
        // receives now unless the field is reassigned.
        injectFeature(instance, navigationManagerProvider.get());
    }

  public static void injectPresenterProvider(OffersListFragment instance,
      Provider<OffersListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Despite its name, this sets the navigationManager field.
   */
  public static void injectFeature(OffersListFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
