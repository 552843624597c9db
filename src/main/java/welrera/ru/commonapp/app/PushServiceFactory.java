/*
 * Supplies a PushListener from AppModule.providePushService through the static providePushService,
 * which rejects a null result.
 */
package welrera.ru.commonapp.app;

import welrera.ru.commonapp.service.push.PushListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushServiceFactory implements Factory<PushListener> {
  private final AppModule component;

  public PushServiceFactory(AppModule component) {

    this.component = component;
  }

  public static PushServiceFactory create(AppModule component) {
    return new PushServiceFactory(component);
  }

  /**
   * Called on every get(); any reuse of one PushListener has to come from the module or from
   * scoping.
   */
  public static PushListener providePushService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePushService());
  }

  @Override
  public PushListener get() {
    return providePushService(component);
  }
}
