/*
 * Injects a PushNotificator into the notificator field of a GalvenorManagerImpl for Dagger member
 * injection. injectMembers takes one value from the provider on each call and passes it to the
 * static injectPushConfig. Callers that already hold a notificator can call injectPushConfig
 * directly and skip the provider.
 */
package welrera.ru.commonapp.app.ProcessManager.galvenor;

import welrera.ru.commonapp.service.push.PushNotificator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PushConfigInjector implements MembersInjector<GalvenorManagerImpl> {
    private final Provider<PushNotificator> pushConfigProvider;

    public PushConfigInjector(Provider<PushNotificator> pushConfigProvider) {
        this.pushConfigProvider = pushConfigProvider;
    }

    public static MembersInjector<GalvenorManagerImpl> create(Provider<PushNotificator> pushConfigProvider) {
        return new PushConfigInjector(pushConfigProvider);
    }

    @Override
    public void injectMembers(GalvenorManagerImpl instance) {
        // The provider is queried when injectMembers runs, not when the injector is built, so the
        // field gets whatever the provider yields at that moment.
        injectPushConfig(instance, pushConfigProvider.get());
    }

  /**
   * Overwrites the notificator field on the given instance, replacing any earlier value.
   */
  public static void injectPushConfig(GalvenorManagerImpl instance, PushNotificator pushConfig) {
    instance.notificator = pushConfig;
  }
}
