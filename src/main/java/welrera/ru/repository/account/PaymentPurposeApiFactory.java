package welrera.ru.repository.account;

import welrera.ru.repository.paymentPurpose.api.IPaymentPurposeApi;

import app.network.RetrofitServiceFactory;
import v2.h_2;

/**
 * Each get() asks retrofitProvider for the Retrofit factory again, then builds the payment purpose
 * API through the component.
 */
public final class PaymentPurposeApiFactory implements v2.d<IPaymentPurposeApi> {
  private final AccountApiProvider component;

  private final M2.a_2<RetrofitServiceFactory> retrofitProvider;

  public PaymentPurposeApiFactory(AccountApiProvider component,
      M2.a_2<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  public static PaymentPurposeApiFactory create(AccountApiProvider component,
      M2.a_2<RetrofitServiceFactory> retrofitProvider) {
    return new PaymentPurposeApiFactory(component, retrofitProvider);
  }

  /**
   * Static entry point for callers that already hold a Retrofit factory, which skips the provider
   * lookup.
   */
  public static IPaymentPurposeApi providePaymentPurposeApi(AccountApiProvider instance,
      RetrofitServiceFactory retrofit) {
    return h_2.e(instance.providePaymentPurposeApi(retrofit));
  }

  @Override
  public IPaymentPurposeApi get() {
    return providePaymentPurposeApi(component, retrofitProvider.get());
  }
}
