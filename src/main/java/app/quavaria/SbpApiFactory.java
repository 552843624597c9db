/*
 * Supplies an ISbpApi by passing a RetrofitServiceFactory, not a Retrofit instance, to
 * RefillBySbpNetworkModule.createSbpApi. A null result throws NullPointerException. In
 * SbpComponent that RetrofitServiceFactory comes from FeatureDependencies.getApiFactory, not from
 * this module's own Retrofit chain.
 */
package app.quavaria;

import javax.inject.Provider;
import welrera.ru.repository.sbp.api.ISbpApi;
import app.network.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SbpApiFactory implements Factory<ISbpApi> {
  private final RefillBySbpNetworkModule apiModule;

  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public SbpApiFactory(RefillBySbpNetworkModule apiModule,
      Provider<RetrofitServiceFactory> retrofitProvider) {
    this.apiModule = apiModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static SbpApiFactory create(RefillBySbpNetworkModule apiModule,
      Provider<RetrofitServiceFactory> retrofitProvider) {
    return new SbpApiFactory(apiModule, retrofitProvider);
  }

  public static ISbpApi provideSbpApi(RefillBySbpNetworkModule apiModule,
      RetrofitServiceFactory retrofitServiceFactory) {
    // The static form lets a caller that already holds a RetrofitServiceFactory build the API
    // without a provider.
    return Preconditions.checkNotNullFromProvides(apiModule.createSbpApi(retrofitServiceFactory));
  }

  @Override
  public ISbpApi get() {
    return provideSbpApi(apiModule, retrofitProvider.get());
  }
}
