package app.clarify;

import app.fendavio.ObdatorInnController;
import v2.h_2;

/**
 * No instance is cached here: every get() calls module.createQbModel() again.
 */
public final class QbServiceFactory implements v2.d<ObdatorInnController> {
  private final ClarifyTransactionFactory module;

  public QbServiceFactory(ClarifyTransactionFactory module) {
    this.module = module;
  }

  public static QbServiceFactory create(ClarifyTransactionFactory module) {
    return new QbServiceFactory(module);
  }

  public static ObdatorInnController provide(ClarifyTransactionFactory module) {
    return h_2.e(module.createQbModel());
  }

  @Override
  public ObdatorInnController get() {
    return provide(module);
  }
}
