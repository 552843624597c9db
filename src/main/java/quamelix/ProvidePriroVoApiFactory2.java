/*
 * Holds a PriroVoApiModule and a Retrofit service provider. get() resolves the service and
 * delegates to the static provide, which can also be called directly with a ready service.
 */
package quamelix;

import welrera.ru.payments.account_to_card_payments.model.api.IPriroVoPaymentsApi;
import app.network.RetrofitServiceFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the non-secure IPriroVoPaymentsApi from PriroVoApiModule.provideApi, which
 * needs only the RetrofitServiceFactory.
 */
public final class ProvidePriroVoApiFactory2 implements Factory<IPriroVoPaymentsApi> {
  private final PriroVoApiModule module;

  /**
   * Resolved again on each get(). In the component this is an uncached adapter over
   * ScreenDependencies.getAppRouter().
   */
  private final Provider<RetrofitServiceFactory> retrofitServiceProvider;

  public ProvidePriroVoApiFactory2(PriroVoApiModule module,
      Provider<RetrofitServiceFactory> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  public static ProvidePriroVoApiFactory2 create(PriroVoApiModule module,
      Provider<RetrofitServiceFactory> retrofitServiceProvider) {
    return new ProvidePriroVoApiFactory2(module, retrofitServiceProvider);
  }

  public static IPriroVoPaymentsApi provide(PriroVoApiModule instance,
      RetrofitServiceFactory retrofitService) {
    // checkNotNullFromProvides throws NullPointerException when provideApi returns null, so a null
    // API surfaces here rather than inside a later consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofitService));
  }

  @Override
  public IPriroVoPaymentsApi get() {
    // Calls the module on every get(); the component wraps this factory in DoubleCheck.provider.
    return provide(module, retrofitServiceProvider.get());
  }
}
