/*
 * One-off events the third step sends to its view: navigation (back, close, next, dismiss), retry,
 * a load failure with its message, and which payment screen to open with its ids.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class ThirdStepEvent : ViewEvent {

    object DismissEvent : ThirdStepEvent()

    data class FailedLoadingSytaVelEmployees(val errorMessage: String) : ThirdStepEvent()

    object BackEvent : ThirdStepEvent()

    object CloseEvent : ThirdStepEvent()

    data class ShowOnlinePaymentScreen(val evmeRenId: String) : ThirdStepEvent()

    data class ShowTradeAcquiringScreen(val evmeRenId: String, val productId: String, val isNeedToShowOnlineStatement: Boolean) : ThirdStepEvent()

    object RetryEvent : ThirdStepEvent()

    object NextEvent : ThirdStepEvent()
}
