/*
 * Members injector for CometModule: on injection it fetches a CometMessageBus from its provider
 * and passes it through the module's provideComet. The EventSource returned is not stored, so no
 * field of the module is set.
 */
package comet;

import bank.event.EventSource;
import javax.inject.Provider;
import welrera.ru.commonapp.service.CometClient.CometMessageBus;
import dagger.MembersInjector;

public final class CometModuleFactory implements MembersInjector<CometModule> {
  private final Provider<CometMessageBus> provider;

  public CometModuleFactory(Provider<CometMessageBus> provider) {
    this.provider = provider;
  }

  /**
   * The argument is cast, so anything other than a CometModule throws ClassCastException.
   */
  public void injectObject(Object object) {
    injectMembers((CometModule) object);
  }

  public static MembersInjector<CometModule> create(Provider<CometMessageBus> provider) {
    return new CometModuleFactory(provider);
  }

  public static EventSource provideComet(CometModule instance, CometMessageBus argProvider) {
    return instance.provideComet(argProvider);
  }

  @Override
  public void injectMembers(CometModule instance) {
    provideComet(instance, provider.get());
  }
}
