/*
 * Builds a SuccessPaymentViewModel from an SbpSubscriptionApi taken from a Dagger provider. get()
 * resolves the provider on every call and passes the result to newInstance, so each call
 * constructs a new view model.
 */
package welrera.ru.commonapp.ui.newPayment.success;

import app.evmeren.SbpSubscriptionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubscriptionPresenterFactory implements Factory<SuccessPaymentViewModel> {
  private final Provider<SbpSubscriptionApi> provider;

  public SubscriptionPresenterFactory(Provider<SbpSubscriptionApi> provider) {
    this.provider = provider;
  }

  public static SubscriptionPresenterFactory create(Provider<SbpSubscriptionApi> provider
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
