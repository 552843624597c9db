/*
 * Dagger factory that builds CurrentTariffPresenter2 from three providers. Each get resolves the
 * repository, the promo provider and the credit-line API and passes them to newInstance, so every
 * call yields a new presenter with its own tariff state.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff;

import javax.inject.Provider;

import creditline.CreditLineApi;

import app.network2.ApiRepository;

import app.provider.PromoActionsProvider;

import dagger.internal.Factory;

public final class CurrentTariffPresenterFactory2 implements Factory<CurrentTariffPresenter2> {
  /**
   * Each provider field is read only inside get.
   */
  private final Provider<ApiRepository> tariffApiProvider;

  private final Provider<PromoActionsProvider> tariffRepositoryProvider;

  private final Provider<CreditLineApi> creditLineApiProvider;

  public CurrentTariffPresenterFactory2(
      Provider<ApiRepository> tariffApiProvider,
      Provider<PromoActionsProvider> tariffRepositoryProvider,
      Provider<CreditLineApi> creditLineApiProvider) {
    this.tariffApiProvider = tariffApiProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.creditLineApiProvider = creditLineApiProvider;
  }

  @Override
  public CurrentTariffPresenter2 get() {
    // The providers are resolved in constructor order, once per call; nothing is cached here.
    return newInstance(
        tariffApiProvider.get(), tariffRepositoryProvider.get(), creditLineApiProvider.get());
  }

  public static CurrentTariffPresenterFactory2 create(
      Provider<ApiRepository> tariffApiProvider,
      Provider<PromoActionsProvider> tariffRepositoryProvider,
      Provider<CreditLineApi> creditLineApiProvider) {
    return new CurrentTariffPresenterFactory2(
        tariffApiProvider, tariffRepositoryProvider, creditLineApiProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. create only stores the three Provider
   * fields.
   */
  public static CurrentTariffPresenter2 newInstance(
      ApiRepository tariffApi, PromoActionsProvider tariffRepository, CreditLineApi creditLineApi) {
    return new CurrentTariffPresenter2(tariffApi, tariffRepository, creditLineApi);
  }
}
