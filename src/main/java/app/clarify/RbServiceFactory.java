/*
 * Gives Dagger ObdatorNameStep values from the ClarifyTransactionFactory module, through either
 * the instance get() or the static provide(). Both paths share one module call and null check.
 */
package app.clarify;

import wizard.obdator.ObdatorNameStep;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * No instance is cached here: every get() calls module.createObdatorNameStep() again.
 */
public final class RbServiceFactory implements Factory<ObdatorNameStep> {
  private final ClarifyTransactionFactory module;

  public RbServiceFactory(ClarifyTransactionFactory module) {
    this.module = module;
  }

  public static RbServiceFactory create(ClarifyTransactionFactory module) {
    return new RbServiceFactory(module);
  }

  public static ObdatorNameStep provide(ClarifyTransactionFactory module) {
    // A null from createObdatorNameStep raises an exception here instead of being handed on to the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.createObdatorNameStep());
  }

  @Override
  public ObdatorNameStep get() {
    return provide(module);
  }
}
