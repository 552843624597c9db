/*
 * Dagger factory for the EventSource binding: each get() fetches a CometMessageBus and routes it
 * through CometModule.provideComet, which returns that bus.
 */
package comet;

import bank.event.EventSource;
import javax.inject.Provider;
import welrera.ru.commonapp.service.CometClient.CometMessageBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CometProvider implements Factory<EventSource> {
  private final CometModule module;
  private final Provider<CometMessageBus> cometProvider;

  public CometProvider(CometModule module, Provider<CometMessageBus> cometProvider) {
    this.module = module;
    this.cometProvider = cometProvider;
  }

  @Override
  public EventSource get() {
    return provideComet(module, cometProvider.get());
  }

  public static CometProvider create(CometModule module, Provider<CometMessageBus> cometProvider) {
    return new CometProvider(module, cometProvider);
  }

  public static EventSource provideComet(CometModule instance, CometMessageBus argProvider) {
    // A null from the module is rejected here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideComet(argProvider));
  }
}
