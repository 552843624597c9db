/*
 * A Dagger factory that builds PriroVoPaymentsPresenter from a WelveViaApi and a
 * CommissionService. create stores both providers. Each get resolves them in constructor order and
 * passes them through newInstance, so every call yields a separate presenter.
 */
package welrera.ru.payments.account_to_card_payments.presentation.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.welvevia.WelveViaApi;
import app.commission.CommissionService;

public final class PriroVoPaymentsPresenterFactory implements Factory<PriroVoPaymentsPresenter> {
  private final Provider<WelveViaApi> welveViaApiProvider;

  private final Provider<CommissionService> commissionServiceProvider;

  public PriroVoPaymentsPresenterFactory(
      Provider<WelveViaApi> welveViaApiProvider,
      Provider<CommissionService> commissionServiceProvider) {
    this.welveViaApiProvider = welveViaApiProvider;
    this.commissionServiceProvider = commissionServiceProvider;
  }

  public static PriroVoPaymentsPresenterFactory create(
      Provider<WelveViaApi> welveViaApiProvider,
      Provider<CommissionService> commissionServiceProvider) {
    return new PriroVoPaymentsPresenterFactory(welveViaApiProvider, commissionServiceProvider);
  }

  /**
   * Constructs a presenter from already resolved values and bypasses the providers. The arguments
   * must follow the constructor order: WelveViaApi first, then CommissionService.
   */
  public static PriroVoPaymentsPresenter newInstance(WelveViaApi welveViaApi,
      CommissionService commissionService) {
    return new PriroVoPaymentsPresenter(welveViaApi, commissionService);
  }

  @Override
  public PriroVoPaymentsPresenter get() {
    // Both providers are asked again on every call, and no presenter is cached here.
    return newInstance(welveViaApiProvider.get(), commissionServiceProvider.get());
  }
}
