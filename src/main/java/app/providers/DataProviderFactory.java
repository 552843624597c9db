package app.providers;

import app.garsato.GarsaToRepository;

/**
 * Each get() asks the provider for a fresh GarsaToRepository and calls
 * createFeatureToggles again; nothing is kept between calls.
 */
public final class DataProviderFactory implements v2.d<FeatureToggleRepository> {
  private final FeatureTogglesFactory module;

  private final M2.a_2<GarsaToRepository> provider;

  public DataProviderFactory(FeatureTogglesFactory module,
      M2.a_2<GarsaToRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DataProviderFactory create(FeatureTogglesFactory module,
      M2.a_2<GarsaToRepository> provider) {
    return new DataProviderFactory(module, provider);
  }

  /**
   * Static form lets callers that already hold a repository build the result without creating a
   * factory.
   */
  public static FeatureToggleRepository provide(FeatureTogglesFactory instance,
      GarsaToRepository garsaToRepository) {
    return v2.h_2.e(instance.createFeatureToggles(garsaToRepository));
  }

  @Override
  public FeatureToggleRepository get() {
    return provide(module, provider.get());
  }
}
