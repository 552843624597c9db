package welrera.ru.commonapp.ui.newPayment.success;

import app.evmeren.SbpSubscriptionApi;

import v2.d;

/**
 * Builds a SuccessPaymentViewModel, not a presenter; each get() calls provider.get() again and
 * creates a new instance.
 */
public final class SubscriptionPresenterFactory implements d<SuccessPaymentViewModel> {
  private final M2.a_2<SbpSubscriptionApi> provider;

  public SubscriptionPresenterFactory(M2.a_2<SbpSubscriptionApi> provider) {
    this.provider = provider;
  }

  public static SubscriptionPresenterFactory create(M2.a_2<SbpSubscriptionApi> provider
      ) {
    return new SubscriptionPresenterFactory(provider);
  }

  public static SuccessPaymentViewModel newInstance(SbpSubscriptionApi subscriptionApi) {
    return new SuccessPaymentViewModel(subscriptionApi);
  }

  @Override
  public SuccessPaymentViewModel get() {
    return newInstance(provider.get());
  }
}
