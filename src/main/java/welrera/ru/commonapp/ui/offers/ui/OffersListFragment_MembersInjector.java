package welrera.ru.commonapp.ui.offers.ui;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.offers.presentation.presenter.OffersListPresenter;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class OffersListFragment_MembersInjector implements MembersInjector<OffersListFragment> {
  /**
   * Stores the provider rather than a presenter, so the fragment decides when to obtain one.
   */
  public static void injectPresenterProvider(OffersListFragment instance,
      Provider<OffersListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Despite its name, this sets navigationManager.
   */
  public static void injectFeature(OffersListFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
