package welrera.ru.commonapp.app.ProcessManager.galvenor;

import welrera.ru.commonapp.service.push.PushNotificator;

import u2.b_2;

public final class PushConfigInjector implements b_2<GalvenorManagerImpl> {
  /**
   * Overwrites the pushConfig field on the given instance, replacing any earlier value.
   */
  public static void injectPushConfig(GalvenorManagerImpl instance, PushNotificator pushConfig) {
    instance.pushConfig = pushConfig;
  }
}
