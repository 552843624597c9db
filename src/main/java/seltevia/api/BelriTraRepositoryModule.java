package seltevia.api;

import app.network.RetrofitServiceFactory;
import dagger.internal.Preconditions;

/**
 * Supplies the BelriTraRepository that DaggerAppComponent hands to the connection service and the
 * facade. Each call builds a new repository over the given API client.
 */
public final class BelriTraRepositoryModule {
  private BelriTraRepositoryModule() {
  }

  public static BelriTraRepository provideBelriTraRepository(BelriTraRepositoryFactory factory,
      RetrofitServiceFactory apiClient) {
    return Preconditions.checkNotNullFromProvides(factory.create(apiClient));
  }
}
