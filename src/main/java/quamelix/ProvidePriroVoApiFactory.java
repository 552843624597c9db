package quamelix;

import welrera.ru.payments.account_to_card_payments.model.api.IPriroVoPaymentsApi;
import welrera.ru.payments.account_to_card_payments.model.api.ISecurePriroVoPaymentsApi;
import app.api2.PaymentApi;

/**
 * Despite its name, this yields the PaymentApi, built by provideRepository from both the plain and
 * the secure account-to-card API.
 */
public final class ProvidePriroVoApiFactory implements v2.d<PaymentApi> {
  private final PriroVoPaymentModule module;

  private final M2.a_2<IPriroVoPaymentsApi> priroVoApiProvider;

  private final M2.a_2<ISecurePriroVoPaymentsApi> securePriroVoApiProvider;

  public ProvidePriroVoApiFactory(PriroVoPaymentModule module,
      M2.a_2<IPriroVoPaymentsApi> priroVoApiProvider,
      M2.a_2<ISecurePriroVoPaymentsApi> securePriroVoApiProvider) {
    this.module = module;
    this.priroVoApiProvider = priroVoApiProvider;
    this.securePriroVoApiProvider = securePriroVoApiProvider;
  }

  public static ProvidePriroVoApiFactory create(PriroVoPaymentModule module,
      M2.a_2<IPriroVoPaymentsApi> priroVoApiProvider,
      M2.a_2<ISecurePriroVoPaymentsApi> securePriroVoApiProvider) {
    return new ProvidePriroVoApiFactory(module, priroVoApiProvider, securePriroVoApiProvider);
  }

  /**
   * The plain API comes first and the secure one second, matching provideRepository; the two types
   * differ, so swapping them does not compile.
   */
  public static PaymentApi provide(PriroVoPaymentModule instance,
      IPriroVoPaymentsApi priroVoApi,
      ISecurePriroVoPaymentsApi securePriroVoApi) {
    return v2.h_2.e(instance.provideRepository(priroVoApi, securePriroVoApi));
  }

  @Override
  public PaymentApi get() {
    // Each call pulls both APIs from their providers before calling the module.
    return provide(module, priroVoApiProvider.get(), securePriroVoApiProvider.get());
  }

}
