package welrera.ru.commonapp.ui.newPayment.mainActivity;

import app.analytics6.CommandListener;

public final class PaymentHostPresenterFactory implements v2.d<PaymentHostViewModel> {
  private final M2.a_2<PaymentInteractor> presenterProvider;

  private final M2.a_2<CommandListener> dataProvider;

  public PaymentHostPresenterFactory(
      M2.a_2<PaymentInteractor> presenterProvider,
      M2.a_2<CommandListener> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  public static PaymentHostPresenterFactory create(
      M2.a_2<PaymentInteractor> presenterProvider,
      M2.a_2<CommandListener> dataProvider) {
    return new PaymentHostPresenterFactory(presenterProvider, dataProvider);
  }

  /**
   * The interactor goes first and the listener second, matching the view model constructor.
   */
  public static PaymentHostViewModel newInstance(
      PaymentInteractor presenter, CommandListener data) {
    return new PaymentHostViewModel(presenter, data);
  }

  /**
   * Both providers are queried on every call, so each get() builds a new view model; nothing is
   * cached here.
   */
  @Override
  public PaymentHostViewModel get() {
    return newInstance(presenterProvider.get(), dataProvider.get());
  }
}
