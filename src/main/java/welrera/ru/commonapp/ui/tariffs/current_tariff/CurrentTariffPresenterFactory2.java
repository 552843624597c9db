package welrera.ru.commonapp.ui.tariffs.current_tariff;

import M2.a_2;

import creditline.CreditLineApi;

import app.network2.ApiRepository;

import app.provider.PromoActionsProvider;

import v2.d;

/**
 * Builds a new CurrentTariffPresenter2 on each get(), so cached tariff state is never shared
 * between presenters made here.
 */
public final class CurrentTariffPresenterFactory2 implements d<CurrentTariffPresenter2> {
  private final a_2<ApiRepository> tariffApiProvider;

  private final a_2<PromoActionsProvider> tariffRepositoryProvider;

  private final a_2<CreditLineApi> creditLineApiProvider;

  public CurrentTariffPresenterFactory2(
      a_2<ApiRepository> tariffApiProvider,
      a_2<PromoActionsProvider> tariffRepositoryProvider,
      a_2<CreditLineApi> creditLineApiProvider) {
    this.tariffApiProvider = tariffApiProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.creditLineApiProvider = creditLineApiProvider;
  }

  @Override
  public CurrentTariffPresenter2 get() {
    // All three dependencies are fetched again on every call rather than kept.
    return newInstance(
        tariffApiProvider.get(), tariffRepositoryProvider.get(), creditLineApiProvider.get());
  }

  public static CurrentTariffPresenterFactory2 create(
      a_2<ApiRepository> tariffApiProvider,
      a_2<PromoActionsProvider> tariffRepositoryProvider,
      a_2<CreditLineApi> creditLineApiProvider) {
    return new CurrentTariffPresenterFactory2(
        tariffApiProvider, tariffRepositoryProvider, creditLineApiProvider);
  }

  /**
   * Static path for callers that already hold the dependencies. create only stores the three a_2
   * fields.
   */
  public static CurrentTariffPresenter2 newInstance(
      ApiRepository tariffApi, PromoActionsProvider tariffRepository, CreditLineApi creditLineApi) {
    return new CurrentTariffPresenter2(tariffApi, tariffRepository, creditLineApi);
  }
}
