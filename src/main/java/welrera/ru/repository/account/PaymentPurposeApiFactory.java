/*
 * Supplies IPaymentPurposeApi instances to Dagger. Each call to get first takes a
 * RetrofitServiceFactory from retrofitProvider and then passes it to providePaymentPurposeApi on
 * the AccountApiProvider. Nothing is cached, so every get repeats both steps.
 */
package welrera.ru.repository.account;

import welrera.ru.repository.paymentPurpose.api.IPaymentPurposeApi;

import app.network.RetrofitServiceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentPurposeApiFactory implements Factory<IPaymentPurposeApi> {
  private final AccountApiProvider component;

  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public PaymentPurposeApiFactory(AccountApiProvider component,
      Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  public static PaymentPurposeApiFactory create(AccountApiProvider component,
      Provider<RetrofitServiceFactory> retrofitProvider) {
    return new PaymentPurposeApiFactory(component, retrofitProvider);
  }

  public static IPaymentPurposeApi providePaymentPurposeApi(AccountApiProvider instance,
      RetrofitServiceFactory retrofit) {
    // The static form can also be called without a factory instance. It throws if the module
    // returns null, so callers always get an instance or an exception.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentPurposeApi(retrofit));
  }

  @Override
  public IPaymentPurposeApi get() {
    return providePaymentPurposeApi(component, retrofitProvider.get());
  }
}
