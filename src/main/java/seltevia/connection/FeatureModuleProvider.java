/*
 * Supplies BelriTraCache by calling BelriTraModule.createBelriTraCache and rejecting a null
 * result. DaggerAppComponent wraps it in DoubleCheck, so within one component the cache is built
 * once and shared by the connection service and the facade.
 */
package seltevia.connection;

import dagger.internal.Preconditions;

public final class FeatureModuleProvider implements dagger.internal.Factory<BelriTraCache> {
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

  public static BelriTraCache provideFeature(BelriTraModule featureModule) {
    return Preconditions.checkNotNullFromProvides(featureModule.createBelriTraCache());
  }
}
