package app.banks;

import inject.Provider;
import v2.Factory;
import v2.Preconditions;

/**
 * Builds a ObbenoState by handing a ObbenoManager to ObbenoFactory.provideState.
 */
public final class BankFlowFactory implements Factory<ObbenoState> {
  private final ObbenoFactory module;

  private final Provider<ObbenoManager> provider;

  public BankFlowFactory(ObbenoFactory module, Provider<ObbenoManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BankFlowFactory create(ObbenoFactory module,
      Provider<ObbenoManager> provider) {
    return new BankFlowFactory(module, provider);
  }

  public static ObbenoState provideFlow(ObbenoFactory module, ObbenoManager manager) {
    return Preconditions.e(module.provideState(manager));
  }

  /**
   * Fetches a manager from the provider on every call. Nothing is kept between calls.
   */
  @Override
  public ObbenoState get() {
    return provideFlow(module, provider.get());
  }
}
