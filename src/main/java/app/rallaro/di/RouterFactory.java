/*
 * Dagger factory that builds the AvailabilityProvider by passing a FlowProvider to
 * RallaRoModule.provideAccountContextRepository. get() resolves the provider and delegates to the
 * static provide.
 */
package app.rallaro.di;

import paymentsapi.FlowProvider;

import participants.navigation.AvailabilityProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() reads a fresh FlowProvider and calls provideAccountContextRepository again. The
 * component wraps this factory in DoubleCheck.provider.
 */
public final class RouterFactory implements Factory<AvailabilityProvider> {
  private final RallaRoModule module;

  private final Provider<FlowProvider> provider;

  public RouterFactory(RallaRoModule module,
      Provider<FlowProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RouterFactory create(RallaRoModule module,
      Provider<FlowProvider> provider) {
    return new RouterFactory(module, provider);
  }

  public static AvailabilityProvider provide(RallaRoModule instance,
      FlowProvider urlService) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException. So
    // provide never returns null, and under DoubleCheck no null is ever cached.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountContextRepository(urlService));
  }

  @Override
  public AvailabilityProvider get() {
    return provide(module, provider.get());
  }
}
