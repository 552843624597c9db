package seltevia.connection;

import v2.d;
import v2.h_2;
import seltevia.api.BelriTraRepository;

public final class ServiceProvider implements d<BelriTraConnection> {
  /**
   * Called by ComponentImpl.getConnectionService with a repository built for that call.
   */
  public static BelriTraConnection provideService(BelriTraModule featureModule,
      BelriTraCache cache, BelriTraRepository belriTraRepository) {
    return h_2.e(featureModule.createConnectionService(cache, belriTraRepository));
  }
}
