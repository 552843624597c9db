/*
 * Supplies StatusFlags to the dependency graph by asking SbpServiceFactory.createSbpService for
 * it, passing the feature toggles, user settings and account state.
 */
package app.commonapp.injection;

import app.api.StatusFlags;

import app.providers.FeatureToggleRepository;

import welrera.ru.commonapp.app.UserSettings;

import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<StatusFlags> {
  
  public static StatusFlags provide(SbpServiceFactory instance,
      FeatureToggleRepository featureToggleRepository, UserSettings userSettings,
      AccountState accountState) {
    // checkNotNullFromProvides throws if createSbpService returns null, so no null StatusFlags
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.createSbpService(featureToggleRepository, userSettings, accountState));
  }
  
  @Override
  public StatusFlags get() {
    // Callers use the static provide method directly.
    throw new IllegalStateException();
  }
}
