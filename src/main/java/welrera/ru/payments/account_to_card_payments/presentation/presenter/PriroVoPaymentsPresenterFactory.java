package welrera.ru.payments.account_to_card_payments.presentation.presenter;

import M2.a_2;

import v2.d;

import app.welvevia.WelveViaApi;
import app.commission.CommissionService;

/**
 * Caches nothing, so each get() builds a new presenter.
 */
public final class PriroVoPaymentsPresenterFactory implements d<PriroVoPaymentsPresenter> {
  private final a_2<WelveViaApi> welveViaApiProvider;

  private final a_2<CommissionService> commissionServiceProvider;

  public PriroVoPaymentsPresenterFactory(
      a_2<WelveViaApi> welveViaApiProvider,
      a_2<CommissionService> commissionServiceProvider) {
    this.welveViaApiProvider = welveViaApiProvider;
    this.commissionServiceProvider = commissionServiceProvider;
  }

  public static PriroVoPaymentsPresenterFactory create(
      a_2<WelveViaApi> welveViaApiProvider,
      a_2<CommissionService> commissionServiceProvider) {
    return new PriroVoPaymentsPresenterFactory(welveViaApiProvider, commissionServiceProvider);
  }

  public static PriroVoPaymentsPresenter newInstance(WelveViaApi welveViaApi,
      CommissionService commissionService) {
    // The API comes before the commission service, matching the presenter constructor.
    return new PriroVoPaymentsPresenter(welveViaApi, commissionService);
  }

  @Override
  public PriroVoPaymentsPresenter get() {
    // Both providers are read on every call, left to right.
    return newInstance(welveViaApiProvider.get(), commissionServiceProvider.get());
  }
}
