package app.clarify;

import paymentpurpose.PaymentPurposeAction;
import v2.h_2;

/**
 * No instance is cached here: every get() calls module.createYbModel() again.
 */
public final class YbServiceFactory implements v2.d<PaymentPurposeAction> {
  private final ClarifyTransactionFactory module;

  public YbServiceFactory(ClarifyTransactionFactory module) {
    this.module = module;
  }

  public static YbServiceFactory create(ClarifyTransactionFactory module) {
    return new YbServiceFactory(module);
  }

  public static PaymentPurposeAction provide(ClarifyTransactionFactory module) {
    return h_2.e(module.createYbModel());
  }

  @Override
  public PaymentPurposeAction get() {
    return provide(module);
  }
}
