/*
 * One-off ViewEvent signals for the charge flow. Object cases carry nothing, while the data
 * classes carry a loading flag, the request id for the sign view, or DalnoMexInfo to share.
 */
package welrera.ru.payments.c2g_payments.ui.charges

import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.bl.transactions.dalnoMex.impl.DalnoMexInfo

sealed interface ChargeEvent : ViewEvent {

    data object StartPaymentPurposeFragment : ChargeEvent

    data object ShowAttemptsExceededButton : ChargeEvent

    data object AnimateErrorSmsCode : ChargeEvent

    data object ChargeNotFound : ChargeEvent

    data class SetSmsViewLoading(val isLoading: Boolean) : ChargeEvent

    data class ShowSignView(val requestId: String) : ChargeEvent

    data class OnShareButtonClick(val dalnoMexInfo: DalnoMexInfo) : ChargeEvent

    data class PrinteredFormDowloading(val isLoading: Boolean) : ChargeEvent

    data object PrinteredFormError : ChargeEvent
}
