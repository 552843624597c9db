/*
 * Supplies a TwoFactorApi by reading a RetrofitServiceFactory from its provider and passing it to
 * the module's createTwoFactorApi. In the two-factor component the factory comes from the
 * dependencies and the API is cached, so this runs once per component. A null result throws a
 * NullPointerException.
 */
package app.twofactor.di;

import app.network.RetrofitServiceFactory;
import javax.inject.Provider;
import welrera.ru.two_factor_authentication.impl.data.api.TwoFactorApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoFactorApiFactory implements Factory<TwoFactorApi> {
  private final TwoFactorApiProvider module;

  private final Provider<RetrofitServiceFactory> configProvider;

  public TwoFactorApiFactory(TwoFactorApiProvider module,
                             Provider<RetrofitServiceFactory> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static TwoFactorApiFactory create(TwoFactorApiProvider module,
                                           Provider<RetrofitServiceFactory>
                                               configProvider) {
    return new TwoFactorApiFactory(module, configProvider);
  }

  public static TwoFactorApi provideTwoFactorApi(TwoFactorApiProvider module,
                                                 RetrofitServiceFactory config) {
    return Preconditions.checkNotNullFromProvides(module.createTwoFactorApi(config));
  }

  @Override
  public TwoFactorApi get() {
    // Each call reads the RetrofitServiceFactory again; only the caching wrapper makes the result
    // a single instance.
    return provideTwoFactorApi(module, configProvider.get());
  }

}
