/*
 * Events the view model emits to its fragment, each naming the next screen of the credit line
 * flow; two of them carry the value that screen needs.
 */
package welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class ConnectCreditLineEvent : ViewEvent {

    data object CreditRequest : ConnectCreditLineEvent()

    data object CreditError : ConnectCreditLineEvent()

    data class CreditRejected(
        val creditLineId: String
    ) : ConnectCreditLineEvent()

    data class CreditChecking(
        val requestCredit: Boolean
    ) : ConnectCreditLineEvent()
}
