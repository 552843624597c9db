/*
 * get() resolves the PaymentApi and delegates to the static provide, which calls
 * PriroVoPaymentModule.provideUseCase and rejects null. The component caches the result, and
 * getUseCase() returns it.
 */
package quamelix;

import participants.navigation.AvailabilityProvider;
import app.api2.PaymentApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the AvailabilityProvider from PriroVoPaymentModule.provideUseCase, which needs
 * only a PaymentApi.
 */
public final class ProvideSecureRepositoryFactory implements Factory<AvailabilityProvider> {
  private final PriroVoPaymentModule module;

  private final Provider<PaymentApi> paymentApiProvider;

  public ProvideSecureRepositoryFactory(PriroVoPaymentModule module,
      Provider<PaymentApi> paymentApiProvider) {
    this.module = module;
    this.paymentApiProvider = paymentApiProvider;
  }

  public static ProvideSecureRepositoryFactory create(PriroVoPaymentModule module,
      Provider<PaymentApi> paymentApiProvider) {
    return new ProvideSecureRepositoryFactory(module, paymentApiProvider);
  }

  public static AvailabilityProvider provide(PriroVoPaymentModule instance,
      PaymentApi paymentApi) {
    // checkNotNullFromProvides throws NullPointerException if provideUseCase returns null, so
    // getUseCase() callers get either an object or that exception.
    return Preconditions.checkNotNullFromProvides(instance.provideUseCase(paymentApi));
  }

  @Override
  public AvailabilityProvider get() {
    // Reads paymentApiProvider on every call; the component passes its PaymentApi provider wrapped
    // in DoubleCheck.provider.
    return provide(module, paymentApiProvider.get());
  }
}
