/*
 * Supplies Moxy with the view state of PaymentReasonChooserPresenter: each getViewState call
 * returns a new ChooserListViewState, none shared between presenters.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.paymentReason

import welrera.ru.commonapp.ui.newPayment.chooser.ChooserListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentReasonChooserPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ChooserListViewState()
}
