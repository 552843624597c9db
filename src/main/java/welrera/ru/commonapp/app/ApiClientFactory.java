/*
 * Builds a TrackersStatusManager for dependency injection by passing a FeatureToggleRepository
 * from its provider to the module's provideFeatureGate method. A null result fails Dagger's null
 * check with a NullPointerException.
 */
package welrera.ru.commonapp.app;

import app.analytics6.TrackersStatusManager;
import app.providers.FeatureToggleRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements Factory<TrackersStatusManager> {
  private final AppModule component;

  private final Provider<FeatureToggleRepository> apiProvider;

  public ApiClientFactory(AppModule component,
      Provider<FeatureToggleRepository> apiProvider) {
    this.component = component;
    this.apiProvider = apiProvider;
  }

  public static ApiClientFactory create(AppModule component,
      Provider<FeatureToggleRepository> apiProvider) {
    return new ApiClientFactory(component, apiProvider);
  }

  public static TrackersStatusManager provideApiClient(AppModule instance, FeatureToggleRepository api) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureGate(api));
  }

  @Override
  public TrackersStatusManager get() {
    return provideApiClient(component, apiProvider.get());
  }
}
