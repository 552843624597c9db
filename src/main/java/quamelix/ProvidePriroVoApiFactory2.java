package quamelix;

import welrera.ru.payments.account_to_card_payments.model.api.IPriroVoPaymentsApi;
import app.network.RetrofitServiceFactory;

/**
 * Supplies the non-secure IPriroVoPaymentsApi from PriroVoApiModule.provideApi, which
 * needs only the RetrofitServiceFactory.
 */
public final class ProvidePriroVoApiFactory2 implements v2.d<IPriroVoPaymentsApi> {
  private final PriroVoApiModule module;

  private final M2.a_2<RetrofitServiceFactory> retrofitServiceProvider;

  public ProvidePriroVoApiFactory2(PriroVoApiModule module,
      M2.a_2<RetrofitServiceFactory> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  public static ProvidePriroVoApiFactory2 create(PriroVoApiModule module,
      M2.a_2<RetrofitServiceFactory> retrofitServiceProvider) {
    return new ProvidePriroVoApiFactory2(module, retrofitServiceProvider);
  }

  public static IPriroVoPaymentsApi provide(PriroVoApiModule instance,
      RetrofitServiceFactory retrofitService) {
    return v2.h_2.e(instance.provideApi(retrofitService));
  }

  @Override
  public IPriroVoPaymentsApi get() {
    // Calls the module on every get(); the component wraps this factory in v2.c.b.
    return provide(module, retrofitServiceProvider.get());
  }
}
