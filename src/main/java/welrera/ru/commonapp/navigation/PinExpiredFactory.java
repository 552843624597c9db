/*
 * Builds an AppNavigator for Dagger from a PinExpiredManager. On each call, get takes a manager
 * from the injected provider and passes it to createInstance, so every call yields a new navigator
 * wrapping whatever manager the provider returned.
 */
package welrera.ru.commonapp.navigation;

import javax.inject.Provider;

import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager;

import dagger.internal.Factory;

public final class PinExpiredFactory implements Factory<AppNavigator> {
  private final Provider<PinExpiredManager> managerProvider;

  public PinExpiredFactory(
      Provider<PinExpiredManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static PinExpiredFactory create(
      Provider<PinExpiredManager> managerProvider) {
    return new PinExpiredFactory(managerProvider);
  }

  public static AppNavigator createInstance(PinExpiredManager manager) {
    return new AppNavigator(manager);
  }

  @Override
  public AppNavigator get() {
    return createInstance(managerProvider.get());
  }
}
