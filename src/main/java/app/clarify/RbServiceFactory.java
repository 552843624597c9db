package app.clarify;

import wizard.obdator.ObdatorNameStep;
import v2.h_2;

/**
 * No instance is cached here: every get() calls module.createRbModel() again.
 */
public final class RbServiceFactory implements v2.d<ObdatorNameStep> {
  private final ClarifyTransactionFactory module;

  public RbServiceFactory(ClarifyTransactionFactory module) {
    this.module = module;
  }

  public static RbServiceFactory create(ClarifyTransactionFactory module) {
    return new RbServiceFactory(module);
  }

  public static ObdatorNameStep provide(ClarifyTransactionFactory module) {
    return h_2.e(module.createRbModel());
  }

  @Override
  public ObdatorNameStep get() {
    return provide(module);
  }
}
