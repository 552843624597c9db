/*
 * Builds the BelriTraConnection via BelriTraModule.createConnectionService from a cache and a
 * repository, throwing a NullPointerException if the module returns null.
 */
package seltevia.connection;

import dagger.internal.Preconditions;
import seltevia.api.BelriTraRepository;

public final class ServiceProvider {
  public static BelriTraConnection provideService(BelriTraModule featureModule,
      BelriTraCache cache, BelriTraRepository belriTraRepository) {
    return Preconditions.checkNotNullFromProvides(featureModule.createConnectionService(cache, belriTraRepository));
  }
}
