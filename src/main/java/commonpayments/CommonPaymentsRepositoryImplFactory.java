/*
 * Dagger factory for the repository: get reads the api provider and passes the result to
 * newInstance, the single place the constructor is called.
 */
package commonpayments;

import dagger.internal.Factory;
import javax.inject.Provider;
import participants.CommonPaymentsRepositoryImpl;
import welrera.ru.payments.common_payments.model.api.ICommonPaymentsApi;

/**
 * Builds a new CommonPaymentsRepositoryImpl on every get(), over the API its provider gives at
 * that moment.
 */
public final class CommonPaymentsRepositoryImplFactory implements Factory<CommonPaymentsRepositoryImpl> {
  private final Provider<ICommonPaymentsApi> apiProvider;

  public CommonPaymentsRepositoryImplFactory(Provider<ICommonPaymentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CommonPaymentsRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Static counterpart of the constructor that only wraps the provider, so no api is obtained
   * until get runs.
   */
  public static CommonPaymentsRepositoryImplFactory create(Provider<ICommonPaymentsApi> apiProvider) {
    return new CommonPaymentsRepositoryImplFactory(apiProvider);
  }

  public static CommonPaymentsRepositoryImpl newInstance(ICommonPaymentsApi api) {
    return new CommonPaymentsRepositoryImpl(api);
  }
}
