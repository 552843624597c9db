package quamelix;

import participants.navigation.AvailabilityProvider;
import app.api2.PaymentApi;

/**
 * Supplies the AvailabilityProvider from PriroVoPaymentModule.provideUseCase, which needs
 * only a PaymentApi.
 */
public final class ProvideSecureRepositoryFactory implements v2.d<AvailabilityProvider> {
  private final PriroVoPaymentModule module;

  private final M2.a_2<PaymentApi> paymentApiProvider;

  public ProvideSecureRepositoryFactory(PriroVoPaymentModule module,
      M2.a_2<PaymentApi> paymentApiProvider) {
    this.module = module;
    this.paymentApiProvider = paymentApiProvider;
  }

  public static ProvideSecureRepositoryFactory create(PriroVoPaymentModule module,
      M2.a_2<PaymentApi> paymentApiProvider) {
    return new ProvideSecureRepositoryFactory(module, paymentApiProvider);
  }

  public static AvailabilityProvider provide(PriroVoPaymentModule instance,
      PaymentApi paymentApi) {
    return v2.h_2.e(instance.provideUseCase(paymentApi));
  }

  @Override
  public AvailabilityProvider get() {
    // Reads paymentApiProvider on every call; the component passes its PaymentApi provider wrapped
    // in v2.c.b.
    return provide(module, paymentApiProvider.get());
  }
}
