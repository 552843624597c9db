package welrera.ru.commonapp.ui.offers.ui;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.offers.presentation.presenter.OfferCashbackPresenter;

import navigation.NavigationManager;

import u2.b_2;

public final class OfferCashbackFragment_MembersInjector implements b_2<OfferCashbackFragment> {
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
