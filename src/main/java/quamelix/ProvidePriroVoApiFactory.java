/*
 * Builds a PaymentApi by passing a non-secure and a secure API to
 * PriroVoPaymentModule.provideRepository. get() pulls both from their providers and delegates to
 * the static provide, which rejects a null result. The component wraps this factory, and both of
 * its inputs, in DoubleCheck.provider.
 */
package quamelix;

import welrera.ru.payments.account_to_card_payments.model.api.IPriroVoPaymentsApi;
import welrera.ru.payments.account_to_card_payments.model.api.ISecurePriroVoPaymentsApi;
import app.api2.PaymentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePriroVoApiFactory implements Factory<PaymentApi> {
  private final PriroVoPaymentModule module;

  private final Provider<IPriroVoPaymentsApi> priroVoApiProvider;

  private final Provider<ISecurePriroVoPaymentsApi> securePriroVoApiProvider;

  public ProvidePriroVoApiFactory(PriroVoPaymentModule module,
      Provider<IPriroVoPaymentsApi> priroVoApiProvider,
      Provider<ISecurePriroVoPaymentsApi> securePriroVoApiProvider) {
    this.module = module;
    this.priroVoApiProvider = priroVoApiProvider;
    this.securePriroVoApiProvider = securePriroVoApiProvider;
  }

  public static ProvidePriroVoApiFactory create(PriroVoPaymentModule module,
      Provider<IPriroVoPaymentsApi> priroVoApiProvider,
      Provider<ISecurePriroVoPaymentsApi> securePriroVoApiProvider) {
    return new ProvidePriroVoApiFactory(module, priroVoApiProvider, securePriroVoApiProvider);
  }

  public static PaymentApi provide(PriroVoPaymentModule instance,
      IPriroVoPaymentsApi priroVoApi,
      ISecurePriroVoPaymentsApi securePriroVoApi) {
    // checkNotNullFromProvides throws NullPointerException if provideRepository returns null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(priroVoApi, securePriroVoApi));
  }

  @Override
  public PaymentApi get() {
    // Reads the non-secure API before the secure one, in provideRepository's parameter order. If
    // the first get() throws, the second is never read.
    return provide(module, priroVoApiProvider.get(), securePriroVoApiProvider.get());
  }

}
