/*
 * Dagger factory that turns a GarsaToRepository into a FeatureToggleRepository through
 * FeatureTogglesFactory.createFeatureToggles. get() resolves the provider and goes through the
 * static provide, which code holding both values can call directly.
 */
package app.providers;

import app.garsato.GarsaToRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks the provider for a fresh GarsaToRepository and calls
 * createFeatureToggles again; nothing is kept between calls.
 */
public final class DataProviderFactory implements Factory<FeatureToggleRepository> {
  private final FeatureTogglesFactory module;

  private final Provider<GarsaToRepository> provider;

  public DataProviderFactory(FeatureTogglesFactory module,
      Provider<GarsaToRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DataProviderFactory create(FeatureTogglesFactory module,
      Provider<GarsaToRepository> provider) {
    return new DataProviderFactory(module, provider);
  }

  public static FeatureToggleRepository provide(FeatureTogglesFactory instance,
      GarsaToRepository garsaToRepository) {
    // checkNotNullFromProvides throws NullPointerException if createFeatureToggles returns null,
    // so neither provide nor get ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.createFeatureToggles(garsaToRepository));
  }

  @Override
  public FeatureToggleRepository get() {
    return provide(module, provider.get());
  }
}
