/*
 * Gives Dagger PaymentPurposeAction values from the ClarifyTransactionFactory module, through
 * either the instance get() or the static provide(). Both paths end in the same module call and
 * null check.
 */
package app.clarify;

import paymentpurpose.PaymentPurposeAction;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * No instance is cached here: every get() calls module.createPaymentPurposeAction() again.
 */
public final class YbServiceFactory implements Factory<PaymentPurposeAction> {
  private final ClarifyTransactionFactory module;

  public YbServiceFactory(ClarifyTransactionFactory module) {
    this.module = module;
  }

  public static YbServiceFactory create(ClarifyTransactionFactory module) {
    return new YbServiceFactory(module);
  }

  public static PaymentPurposeAction provide(ClarifyTransactionFactory module) {
    // A null from createPaymentPurposeAction raises an exception here instead of being handed on
    // to the caller.
    return Preconditions.checkNotNullFromProvides(module.createPaymentPurposeAction());
  }

  @Override
  public PaymentPurposeAction get() {
    return provide(module);
  }
}
