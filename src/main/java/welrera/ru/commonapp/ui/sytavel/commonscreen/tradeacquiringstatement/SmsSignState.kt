/*
 * One-off events from signing and SMS confirmation: loading toggles, the request id for the SMS
 * view, wrong-code and access-denied results, failure with a message, and completion.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class SmsSignState : ViewEvent {
    object WrongSmsCode : SmsSignState()

    data class SetSmsViewLoading(val isLoading: Boolean): SmsSignState()

    object AccessDenied: SmsSignState()

    data class ShowSmsSignView(val requestId: String) : SmsSignState()

    data class StatementSigningFailed(val errorMessage: String?) : SmsSignState()

    object SigningCompleted : SmsSignState()
}
