/*
 * Builds PaymentHostViewModel from a PaymentInteractor and a CommandListener, taken from two
 * providers.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity;

import app.analytics6.CommandListener;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentHostPresenterFactory implements Factory<PaymentHostViewModel> {
  private final Provider<PaymentInteractor> presenterProvider;

  private final Provider<CommandListener> dataProvider;

  public PaymentHostPresenterFactory(
      Provider<PaymentInteractor> presenterProvider,
      Provider<CommandListener> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  public static PaymentHostPresenterFactory create(
      Provider<PaymentInteractor> presenterProvider,
      Provider<CommandListener> dataProvider) {
    return new PaymentHostPresenterFactory(presenterProvider, dataProvider);
  }

  public static PaymentHostViewModel newInstance(
      PaymentInteractor presenter, CommandListener data) {
    return new PaymentHostViewModel(presenter, data);
  }

  @Override
  public PaymentHostViewModel get() {
    // Every get call asks both providers again and constructs a new view model from the results.
    return newInstance(presenterProvider.get(), dataProvider.get());
  }
}
