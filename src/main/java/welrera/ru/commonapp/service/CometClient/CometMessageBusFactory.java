/*
 * Dagger factory for CometMessageBus: get() pulls the UserIdentityTracker and NetworkLogger from
 * their providers and builds a new bus on each call, while newInstance builds one from
 * dependencies the caller already holds.
 */
package welrera.ru.commonapp.service.CometClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import welrera.ru.commonapp.core.UserIdentityTracker;

import ru.welrera.core.network.NetworkLogger;

public final class CometMessageBusFactory implements Factory<CometMessageBus> {
  private final Provider<UserIdentityTracker> settingsProvider;

  private final Provider<NetworkLogger> networkProvider;

  public CometMessageBusFactory(Provider<UserIdentityTracker> settingsProvider, Provider<NetworkLogger> networkProvider) {
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
  }

  public static CometMessageBusFactory create(Provider<UserIdentityTracker> settingsProvider, Provider<NetworkLogger> networkProvider) {
    return new CometMessageBusFactory(settingsProvider, networkProvider);
  }

  public static CometMessageBus newInstance(UserIdentityTracker sessionProvider, NetworkLogger logger) {
    return new CometMessageBus(sessionProvider, logger);
  }

  @Override
  public CometMessageBus get() {
    // Provider lookups happen here, on each get(), not when the factory is created.
    return newInstance(settingsProvider.get(), networkProvider.get());
  }
}
