package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter;

import app.di.network2.DefaultPaymentPurposeRepository;

public final class PaymentPurposePresenterFactory implements v2.d<PaymentPurposePresenter> {
  private final M2.a_2<DefaultPaymentPurposeRepository> dependencyProvider;

  public PaymentPurposePresenterFactory(
      M2.a_2<DefaultPaymentPurposeRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static PaymentPurposePresenterFactory create(
      M2.a_2<DefaultPaymentPurposeRepository> dependencyProvider) {
    return new PaymentPurposePresenterFactory(dependencyProvider);
  }

  /**
   * Constructs the presenter directly, bypassing the provider.
   */
  public static PaymentPurposePresenter newInstance(DefaultPaymentPurposeRepository dependency) {
    return new PaymentPurposePresenter(dependency);
  }

  /**
   * The provider is queried on each call, and every call builds a new presenter. No instance is
   * cached by this factory.
   */
  @Override
  public PaymentPurposePresenter get() {
    return newInstance(dependencyProvider.get());
  }
}
