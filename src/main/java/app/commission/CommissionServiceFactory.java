/*
 * Supplies CommissionService instances through Dagger's Factory contract: get() first obtains an
 * ICommissionApi from its provider and then asks the held CommissionApiModule to build the service
 * from it.
 */
package app.commission;

import welrera.ru.repository.comission.api.ICommissionApi;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommissionServiceFactory implements Factory<CommissionService> {
  private final CommissionApiModule module;

  private final Provider<ICommissionApi> apiProvider;

  public CommissionServiceFactory(CommissionApiModule module,
      Provider<ICommissionApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static CommissionServiceFactory create(CommissionApiModule module,
      Provider<ICommissionApi> apiProvider) {
    return new CommissionServiceFactory(module, apiProvider);
  }

  public static CommissionService provideCommissionService(CommissionApiModule instance,
      ICommissionApi api) {
    // A null result from the module method is turned into an exception by checkNotNullFromProvides
    // rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCommissionService(api));
  }

  @Override
  public CommissionService get() {
    return provideCommissionService(module, apiProvider.get());
  }
}
