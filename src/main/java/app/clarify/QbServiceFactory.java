/*
 * Gives Dagger ObdatorInnController values from the ClarifyTransactionFactory module, through
 * either the instance get() or the static provide(). Both paths end in the same module call and
 * null check.
 */
package app.clarify;

import app.fendavio.ObdatorInnController;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * No instance is cached here: every get() calls module.createObdatorInnController() again.
 */
public final class QbServiceFactory implements Factory<ObdatorInnController> {
  private final ClarifyTransactionFactory module;

  public QbServiceFactory(ClarifyTransactionFactory module) {
    this.module = module;
  }

  public static QbServiceFactory create(ClarifyTransactionFactory module) {
    return new QbServiceFactory(module);
  }

  public static ObdatorInnController provide(ClarifyTransactionFactory module) {
    // A null from createObdatorInnController raises an exception here instead of being handed on
    // to the caller.
    return Preconditions.checkNotNullFromProvides(module.createObdatorInnController());
  }

  @Override
  public ObdatorInnController get() {
    return provide(module);
  }
}
