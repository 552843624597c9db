/*
 * Supplies SyvinorApi to the dependency graph: whoever holds a SyvinorApiFactory calls get() each
 * time the API is needed. get() reads the service factory from its provider at that moment and
 * hands it to the module's create, so each call yields whatever create returns for it.
 */
package syvinor;

import app.network.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the syvinor API from the module, reading the Retrofit service factory from its provider
 * only when get() runs.
 */
public final class SyvinorApiFactory implements Factory<SyvinorApi> {
  private final SyvinorRepositoryFactory module;

  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public SyvinorApiFactory(SyvinorRepositoryFactory module, Provider<RetrofitServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyvinorApi get() {
    return provideSyvinorApi(module, retrofitProvider.get());
  }

  public static SyvinorApiFactory create(SyvinorRepositoryFactory module, Provider<RetrofitServiceFactory> retrofitProvider) {
    return new SyvinorApiFactory(module, retrofitProvider);
  }

  public static SyvinorApi provideSyvinorApi(SyvinorRepositoryFactory instance, RetrofitServiceFactory retrofitServiceFactory) {
    // checkNotNullFromProvides throws if create returns null, so neither get() nor this method
    // ever hands out null.
    return Preconditions.checkNotNullFromProvides(instance.create(retrofitServiceFactory));
  }
}
