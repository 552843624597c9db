/*
 * Supplies Moxy with the view state for PaymentReasonsDocsActionPresenter: a fresh
 * mvp.BaseViewState, imported under the alias PaymentReasonsDocsActionViewState.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.paymentReasonsDocsAction

import mvp.BaseViewState as PaymentReasonsDocsActionViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentReasonsDocsActionPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentReasonsDocsActionViewState()
    }
}
