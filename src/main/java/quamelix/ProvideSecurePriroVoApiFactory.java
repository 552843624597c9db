package quamelix;

import app.appinfo.AppInfoRepository;
import welrera.ru.payments.account_to_card_payments.model.api.ISecurePriroVoPaymentsApi;
import app.network.RetrofitServiceFactory;

/**
 * Supplies ISecurePriroVoPaymentsApi. Unlike ProvidePriroVoApiFactory2, it also needs
 * an AppInfoRepository, passed to provideSecureApi after the RetrofitServiceFactory.
 */
public final class ProvideSecurePriroVoApiFactory implements v2.d<ISecurePriroVoPaymentsApi> {
  private final PriroVoApiModule module;

  private final M2.a_2<RetrofitServiceFactory> retrofitServiceProvider;

  private final M2.a_2<AppInfoRepository> appInfoRepositoryProvider;

  public ProvideSecurePriroVoApiFactory(PriroVoApiModule module,
      M2.a_2<RetrofitServiceFactory> retrofitServiceProvider,
      M2.a_2<AppInfoRepository> appInfoRepositoryProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static ProvideSecurePriroVoApiFactory create(PriroVoApiModule module,
      M2.a_2<RetrofitServiceFactory> retrofitServiceProvider,
      M2.a_2<AppInfoRepository> appInfoRepositoryProvider) {
    return new ProvideSecurePriroVoApiFactory(module, retrofitServiceProvider, appInfoRepositoryProvider);
  }

  public static ISecurePriroVoPaymentsApi provide(PriroVoApiModule instance,
      RetrofitServiceFactory retrofitService, AppInfoRepository appInfoRepository) {
    return v2.h_2.e(instance.provideSecureApi(retrofitService, appInfoRepository));
  }

  @Override
  public ISecurePriroVoPaymentsApi get() {
    // Both providers are read on each call, in the order provideSecureApi takes them.
    return provide(module, retrofitServiceProvider.get(), appInfoRepositoryProvider.get());
  }
}
