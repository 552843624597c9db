/*
 * Supplies a Retrofit instance built by RefillBySbpNetworkModule.createRetrofit from an
 * OkHttpClient. get() fetches the client from its provider on each call and throws
 * NullPointerException if the module returns null.
 */
package app.quavaria;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final RefillBySbpNetworkModule apiModule;

  private final Provider<OkHttpClient> okHttpProvider;

  public RetrofitFactory(RefillBySbpNetworkModule apiModule,
      Provider<OkHttpClient> okHttpProvider) {
    this.apiModule = apiModule;
    this.okHttpProvider = okHttpProvider;
  }

  public static RetrofitFactory create(RefillBySbpNetworkModule apiModule,
      Provider<OkHttpClient> okHttpProvider) {
    return new RetrofitFactory(apiModule, okHttpProvider);
  }

  public static Retrofit provideRetrofit(RefillBySbpNetworkModule apiModule,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(apiModule.createRetrofit(okHttpClient));
  }

  @Override
  public Retrofit get() {
    // In SbpComponent the client provider is memoized, so repeated calls here reuse one
    // OkHttpClient.
    return provideRetrofit(apiModule, okHttpProvider.get());
  }
}
