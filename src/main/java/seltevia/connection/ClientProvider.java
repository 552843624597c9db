package seltevia.connection;

import v2.d;
import v2.h_2;
import seltevia.api.BelriTraRepository;

public final class ClientProvider implements d<BelriTraFacade> {
  /**
   * Called by ComponentImpl.getBelriTraFacade with a repository built for that call.
   */
  public static BelriTraFacade provideClient(BelriTraModule featureModule, BelriTraCache cache,
      BelriTraRepository belriTraRepository) {
    return h_2.e(featureModule.createBelriTraFacade(cache, belriTraRepository));
  }
}
