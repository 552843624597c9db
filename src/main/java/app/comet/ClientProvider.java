/*
 * Dagger factory that builds an OperationSource: each get() pulls an EventSource from the injected
 * provider at that moment and hands it to the module's createClient.
 */
package app.comet;

import bank.event.EventSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds an OperationSource by passing the current EventSource to ObdatorData.createClient.
 */
public final class ClientProvider implements Factory<OperationSource> {
  private final CometClientFactory module;
  private final Provider<EventSource> argProvider;

  public ClientProvider(CometClientFactory module, Provider<EventSource> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public OperationSource get() {
    return provideClient(module, argProvider.get());
  }

  public static ClientProvider create(CometClientFactory module, Provider<EventSource> argProvider) {
    return new ClientProvider(module, argProvider);
  }

  public static OperationSource provideClient(CometClientFactory instance, EventSource arg) {
    // checkNotNullFromProvides throws if createClient returns null, so a missing client fails here
    // instead of later.
    return Preconditions.checkNotNullFromProvides(instance.createClient(arg));
  }
}
