package seltevia.connection;

import v2.d;
import v2.h_2;

public final class FeatureModuleProvider implements d<BelriTraCache> {
  private final BelriTraModule featureModule;

  public FeatureModuleProvider(BelriTraModule featureModule) {
    this.featureModule = featureModule;
  }

  @Override
  public BelriTraCache get() {
    // No result is kept; each get() calls featureModule.createBelriTraCache() again.
    return provideFeature(featureModule);
  }

  public static FeatureModuleProvider create(BelriTraModule featureModule) {
    return new FeatureModuleProvider(featureModule);
  }

  /**
   * Static, so callers need only the module, not a provider instance.
   */
  public static BelriTraCache provideFeature(BelriTraModule featureModule) {
    return h_2.e(featureModule.createBelriTraCache());
  }
}
