/*
 * Presenter for the payment-reasons documents action; it declares no members and works with a
 * plain MvpView.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.paymentReasonsDocsAction

import moxy.MvpView
import welrera.ru.baseComponent.BaseMvpPresenter

import moxy.InjectViewState

@InjectViewState
class PaymentReasonsDocsActionPresenter(

) : BaseMvpPresenter<MvpView>()
