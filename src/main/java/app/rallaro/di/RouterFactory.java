package app.rallaro.di;

import paymentsapi.FlowProvider;

import participants.navigation.AvailabilityProvider;

/**
 * Each get() reads a fresh FlowProvider and calls provideAccountContextRepository again. The
 * component wraps this factory in v2.c.b.
 */
public final class RouterFactory implements v2.d<AvailabilityProvider> {
  private final RallaRoModule module;

  private final M2.a_2<FlowProvider> provider;

  public RouterFactory(RallaRoModule module,
      M2.a_2<FlowProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RouterFactory create(RallaRoModule module,
      M2.a_2<FlowProvider> provider) {
    return new RouterFactory(module, provider);
  }

  /**
   * Static form for callers that already hold a FlowProvider and need no factory instance.
   */
  public static AvailabilityProvider provide(RallaRoModule instance,
      FlowProvider urlService) {
    return v2.h_2.e(instance.provideAccountContextRepository(urlService));
  }

  @Override
  public AvailabilityProvider get() {
    return provide(module, provider.get());
  }
}
