/*
 * Supplies an ObbenoState on request. get() pulls an ObbenoManager from the provider and passes
 * it, with the stored module, to the static provideFlow.
 */
package app.banks;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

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

  /**
   * checkNotNullFromProvides throws NullPointerException if provideState returns null, so this
   * factory never hands out null.
   */
  public static ObbenoState provideFlow(ObbenoFactory module, ObbenoManager manager) {
    return Preconditions.checkNotNullFromProvides(module.provideState(manager));
  }

  @Override
  public ObbenoState get() {
    return provideFlow(module, provider.get());
  }
}
