package welrera.ru.commonapp.ui.offers.ui;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.offers.presentation.presenter.OfferCashbackPresenter;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class OfferCashbackFragment_MembersInjector implements MembersInjector<OfferCashbackFragment> {
  /**
   * Stores the provider rather than a presenter, so the fragment decides when to obtain one.
   */
  public static void injectPresenterProvider(OfferCashbackFragment instance,
      Provider<OfferCashbackPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Despite its name, this sets navigationManager.
   */
  public static void injectFeature(OfferCashbackFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
