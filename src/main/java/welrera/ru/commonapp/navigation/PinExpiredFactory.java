package welrera.ru.commonapp.navigation;

import M2.a_2;

import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager;

import v2.d;

public final class PinExpiredFactory implements d<AppNavigator> {
  private final a_2<PinExpiredManager> managerProvider;

  public PinExpiredFactory(
      a_2<PinExpiredManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static PinExpiredFactory create(
      a_2<PinExpiredManager> managerProvider) {
    return new PinExpiredFactory(managerProvider);
  }

  public static AppNavigator createInstance(PinExpiredManager manager) {
    return new AppNavigator(manager);
  }

  @Override
  public AppNavigator get() {
    // Reads managerProvider anew on every call, so each AppNavigator is a new instance wrapping
    // the manager returned at that moment.
    return createInstance(managerProvider.get());
  }
}
