/*
 * Dagger-style factory that builds a PaymentPurposePresenter from a
 * DefaultPaymentPurposeRepository supplied by one provider.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter;

import app.di.network2.DefaultPaymentPurposeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentPurposePresenterFactory implements Factory<PaymentPurposePresenter> {
  private final Provider<DefaultPaymentPurposeRepository> dependencyProvider;

  public PaymentPurposePresenterFactory(
      Provider<DefaultPaymentPurposeRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static PaymentPurposePresenterFactory create(
      Provider<DefaultPaymentPurposeRepository> dependencyProvider) {
    return new PaymentPurposePresenterFactory(dependencyProvider);
  }

  public static PaymentPurposePresenter newInstance(DefaultPaymentPurposeRepository dependency) {
    return new PaymentPurposePresenter(dependency);
  }

  @Override
  public PaymentPurposePresenter get() {
    // Every get call takes a value from the provider and constructs a new presenter with it.
    return newInstance(dependencyProvider.get());
  }
}
