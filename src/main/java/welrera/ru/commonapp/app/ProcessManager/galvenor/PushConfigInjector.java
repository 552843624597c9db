package welrera.ru.commonapp.app.ProcessManager.galvenor;

import welrera.ru.commonapp.service.push.PushNotificator;

import dagger.MembersInjector;

public final class PushConfigInjector implements MembersInjector<GalvenorManagerImpl> {
  /**
   * Overwrites the pushConfig field on the given instance, replacing any earlier value.
   */
  public static void injectPushConfig(GalvenorManagerImpl instance, PushNotificator pushConfig) {
    instance.pushConfig = pushConfig;
  }
}
