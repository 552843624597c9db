package app.commission;

import welrera.ru.repository.comission.api.ICommissionApi;

import inject.PresenterProvider;
import v2.Factory;
import v2.Preconditions;

public final class CommissionServiceFactory implements Factory<CommissionService> {
  private final CommissionApiModule module;

  private final PresenterProvider<ICommissionApi> apiProvider;

  public CommissionServiceFactory(CommissionApiModule module,
      PresenterProvider<ICommissionApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static CommissionServiceFactory create(CommissionApiModule module,
      PresenterProvider<ICommissionApi> apiProvider) {
    return new CommissionServiceFactory(module, apiProvider);
  }

  public static CommissionService provideCommissionService(CommissionApiModule instance,
      ICommissionApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommissionService(api));
  }

  @Override
  public CommissionService get() {
    return provideCommissionService(module, apiProvider.get());
  }
}
