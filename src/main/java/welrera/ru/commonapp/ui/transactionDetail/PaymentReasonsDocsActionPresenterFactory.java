/*
 * Supplies PaymentReasonsDocsActionPresenter instances to the Dagger graph by calling the stored
 * TransactionDetailModule's no-argument provide method.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.paymentReasonsDocsAction.PaymentReasonsDocsActionPresenter;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PaymentReasonsDocsActionPresenterFactory implements Factory<PaymentReasonsDocsActionPresenter> {
  private final TransactionDetailModule module;

  public PaymentReasonsDocsActionPresenterFactory(TransactionDetailModule module) {
    this.module = module;
  }

  @Override
  public PaymentReasonsDocsActionPresenter get() {
    return providePaymentReasonsDocsActionPresenter(module);
  }

  public static PaymentReasonsDocsActionPresenterFactory create(
      TransactionDetailModule module) {
    return new PaymentReasonsDocsActionPresenterFactory(module);
  }

  public static PaymentReasonsDocsActionPresenter providePaymentReasonsDocsActionPresenter(
      TransactionDetailModule module) {
    // The module method runs on every call with no caching here. A null result throws a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.providePaymentReasonsDocsActionPresenter());
  }
}
