/*
 * Gives Dagger ObdatorInputBlock values from the ClarifyTransactionFactory module, through either
 * the instance get() or the static provide(). Both paths end in the same module call and null
 * check.
 */
package app.clarify;

import app.alvaza.ObdatorInputBlock;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * No instance is cached here: every get() calls module.createObdatorInputBlock() again.
 */
public final class PbServiceFactory implements Factory<ObdatorInputBlock> {
  private final ClarifyTransactionFactory module;

  public PbServiceFactory(ClarifyTransactionFactory module) {
    this.module = module;
  }

  public static PbServiceFactory create(ClarifyTransactionFactory module) {
    return new PbServiceFactory(module);
  }

  public static ObdatorInputBlock provide(ClarifyTransactionFactory module) {
    // A null from createObdatorInputBlock raises an exception here instead of being passed to the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.createObdatorInputBlock());
  }

  @Override
  public ObdatorInputBlock get() {
    return provide(module);
  }
}
