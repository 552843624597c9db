/*
 * Supplies Moxy with a new InvoicePaymentViewState, which receives the invoice presenter's view
 * calls and replays them.
 */
package welrera.ru.commonapp.ui.invoicePayment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InvoicePaymentPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    InvoicePaymentViewState viewstate = new InvoicePaymentViewState();
    return viewstate;
  }
}
