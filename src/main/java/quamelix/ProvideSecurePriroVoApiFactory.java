/*
 * get() resolves a Retrofit service and an AppInfoRepository from their providers, then delegates
 * to the static provide. provide calls PriroVoApiModule.provideSecureApi and rejects a null
 * result. In the component both inputs are uncached adapters over ScreenDependencies, and this
 * factory itself is wrapped in DoubleCheck.provider.
 */
package quamelix;

import app.appinfo.AppInfoRepository;
import welrera.ru.payments.account_to_card_payments.model.api.ISecurePriroVoPaymentsApi;
import app.network.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ISecurePriroVoPaymentsApi. Unlike ProvidePriroVoApiFactory2, it also needs
 * an AppInfoRepository, passed to provideSecureApi after the RetrofitServiceFactory.
 */
public final class ProvideSecurePriroVoApiFactory implements Factory<ISecurePriroVoPaymentsApi> {
  private final PriroVoApiModule module;

  private final Provider<RetrofitServiceFactory> retrofitServiceProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public ProvideSecurePriroVoApiFactory(PriroVoApiModule module,
      Provider<RetrofitServiceFactory> retrofitServiceProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static ProvideSecurePriroVoApiFactory create(PriroVoApiModule module,
      Provider<RetrofitServiceFactory> retrofitServiceProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new ProvideSecurePriroVoApiFactory(module, retrofitServiceProvider, appInfoRepositoryProvider);
  }

  public static ISecurePriroVoPaymentsApi provide(PriroVoApiModule instance,
      RetrofitServiceFactory retrofitService, AppInfoRepository appInfoRepository) {
    // A null from provideSecureApi throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSecureApi(retrofitService, appInfoRepository));
  }

  @Override
  public ISecurePriroVoPaymentsApi get() {
    // The Retrofit service is read before the AppInfoRepository. Each get() reads both again, so
    // caching comes only from the component's DoubleCheck wrapper.
    return provide(module, retrofitServiceProvider.get(), appInfoRepositoryProvider.get());
  }
}
