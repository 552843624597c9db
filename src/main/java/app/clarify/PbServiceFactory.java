package app.clarify;

import app.alvaza.ObdatorInputBlock;
import v2.h_2;

/**
 * No instance is cached here: every get() calls module.createPbModel() again.
 */
public final class PbServiceFactory implements v2.d<ObdatorInputBlock> {
  private final ClarifyTransactionFactory module;

  public PbServiceFactory(ClarifyTransactionFactory module) {
    this.module = module;
  }

  public static PbServiceFactory create(ClarifyTransactionFactory module) {
    return new PbServiceFactory(module);
  }

  public static ObdatorInputBlock provide(ClarifyTransactionFactory module) {
    return h_2.e(module.createPbModel());
  }

  @Override
  public ObdatorInputBlock get() {
    return provide(module);
  }
}
