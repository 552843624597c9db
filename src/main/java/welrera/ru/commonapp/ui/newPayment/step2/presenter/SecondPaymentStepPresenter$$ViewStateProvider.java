/*
 * Gives Moxy the view state for SecondPaymentStepPresenter; every getViewState call returns a new
 * PaymentViewState.
 */
package welrera.ru.commonapp.ui.newPayment.step2.presenter;

import payment.view.PaymentViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SecondPaymentStepPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PaymentViewState();
    }
}
