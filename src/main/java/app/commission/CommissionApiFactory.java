/*
 * Supplies ICommissionApi instances through Dagger's Factory contract: get() pulls a
 * RetrofitServiceFactory from the injected provider and passes it, with the held
 * CommissionApiModule, to the static provideCommissionApi, which delegates to the module.
 */
package app.commission;

import welrera.ru.repository.comission.api.ICommissionApi;

import app.network.RetrofitServiceFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommissionApiFactory implements Factory<ICommissionApi> {
  private final CommissionApiModule module;

  private final Provider<RetrofitServiceFactory> apiProvider;

  public CommissionApiFactory(CommissionApiModule module,
      Provider<RetrofitServiceFactory> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static CommissionApiFactory create(CommissionApiModule module,
      Provider<RetrofitServiceFactory> apiProvider) {
    return new CommissionApiFactory(module, apiProvider);
  }

  public static ICommissionApi provideCommissionApi(CommissionApiModule instance,
      RetrofitServiceFactory api) {
    // checkNotNullFromProvides throws if the module returns null, so a null API never reaches
    // callers of get().
    return Preconditions.checkNotNullFromProvides(instance.provideCommissionApi(api));
  }

  @Override
  public ICommissionApi get() {
    return provideCommissionApi(module, apiProvider.get());
  }
}
