/*
 * Supplies an ISbpBanksApi created from a Retrofit by RefillBySbpNetworkModule.createSbpBanksApi.
 * get() reads the Retrofit provider on each call and fails with NullPointerException if the module
 * returns null.
 */
package app.quavaria;

import javax.inject.Provider;
import welrera.ru.refill_by_sbp_c2b.model.api.ISbpBanksApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SbpBanksApiFactory implements Factory<ISbpBanksApi> {
  private final RefillBySbpNetworkModule apiModule;

  private final Provider<Retrofit> retrofitProvider;

  public SbpBanksApiFactory(RefillBySbpNetworkModule apiModule,
      Provider<Retrofit> retrofitProvider) {
    this.apiModule = apiModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static SbpBanksApiFactory create(RefillBySbpNetworkModule apiModule,
      Provider<Retrofit> retrofitProvider) {
    return new SbpBanksApiFactory(apiModule, retrofitProvider);
  }

  public static ISbpBanksApi provideSbpBanksApi(RefillBySbpNetworkModule apiModule,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(apiModule.createSbpBanksApi(retrofit));
  }

  @Override
  public ISbpBanksApi get() {
    // In SbpComponent both this factory and its Retrofit input are memoized, so the module runs at
    // most once there.
    return provideSbpBanksApi(apiModule, retrofitProvider.get());
  }
}
