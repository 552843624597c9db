/*
 * Supplies the OkHttpClient returned by RefillBySbpNetworkModule.createHttpClient, using no input
 * other than the module. A null result throws NullPointerException.
 */
package app.quavaria;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final RefillBySbpNetworkModule apiModule;

  public OkHttpClientFactory(RefillBySbpNetworkModule apiModule) {
    this.apiModule = apiModule;
  }

  public static OkHttpClientFactory create(RefillBySbpNetworkModule apiModule) {
    return new OkHttpClientFactory(apiModule);
  }

  public static OkHttpClient provideOkHttpClient(RefillBySbpNetworkModule apiModule) {
    return Preconditions.checkNotNullFromProvides(apiModule.createHttpClient());
  }

  @Override
  public OkHttpClient get() {
    // The module is called on every get(). SbpComponent wraps this factory in DoubleCheck so that
    // one client is reused there.
    return provideOkHttpClient(apiModule);
  }
}
