package seltevia.connection;

import dagger.internal.Preconditions;
import seltevia.api.BelriTraRepository;

public final class ClientProvider {
  /**
   * Called by ComponentImpl.getBelriTraFacade with a repository built for that call.
   */
  public static BelriTraFacade provideClient(BelriTraModule featureModule, BelriTraCache cache,
      BelriTraRepository belriTraRepository) {
    return Preconditions.checkNotNullFromProvides(featureModule.createBelriTraFacade(cache, belriTraRepository));
  }
}
