/*
 * Dagger wiring for RallaRexRepository: create wraps an API provider, and get resolves the API
 * from that provider and hands it to newInstance, which only calls the constructor.
 */
package rallarex;

import dagger.internal.Factory;
import javax.inject.Provider;
import welrera.ru.payments.common_payments.model.api.ICommonPaymentsApi;

/**
 * Builds a new RallaRexRepository on every get(), over the payments API its provider gives.
 */
public final class RallaRexRepositoryFactory implements Factory<RallaRexRepository> {
  private final Provider<ICommonPaymentsApi> rallaRexApiProvider;

  public RallaRexRepositoryFactory(Provider<ICommonPaymentsApi> rallaRexApiProvider) {
    this.rallaRexApiProvider = rallaRexApiProvider;
  }

  @Override
  public RallaRexRepository get() {
    // Nothing is cached, so two get() calls build two separate repositories, each over whatever
    // API the provider returned at that moment.
    return newInstance(rallaRexApiProvider.get());
  }

  public static RallaRexRepositoryFactory create(Provider<ICommonPaymentsApi> rallaRexApiProvider) {
    return new RallaRexRepositoryFactory(rallaRexApiProvider);
  }

  /**
   * Static, so a repository can be built without a factory from an API the caller already holds.
   */
  public static RallaRexRepository newInstance(ICommonPaymentsApi rallaRexApi) {
    return new RallaRexRepository(rallaRexApi);
  }
}
