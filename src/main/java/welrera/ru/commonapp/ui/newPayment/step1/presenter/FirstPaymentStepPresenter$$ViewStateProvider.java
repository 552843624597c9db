/*
 * Gives Moxy the view state for FirstPaymentStepPresenter: each getViewState call returns a new
 * TaxPaymentViewState instance.
 */
package welrera.ru.commonapp.ui.newPayment.step1.presenter;

import app.obdator.TaxPaymentViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FirstPaymentStepPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TaxPaymentViewState();
    }
}
