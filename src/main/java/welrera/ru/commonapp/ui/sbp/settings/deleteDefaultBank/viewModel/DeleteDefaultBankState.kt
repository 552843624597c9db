/*
 * Screen states for deleting the default bank with SMS confirmation, each a separate subtype so
 * the view can handle them exhaustively.
 */
package welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.viewModel

import welrera.ru.baseComponent.mvvm.ViewState

sealed class DeleteDefaultBankState : ViewState {

    data class SmsSignViewState(
        val requestId: String
    ) : DeleteDefaultBankState()

    data class SmsViewLoading(
        val isLoading: Boolean
    ) : DeleteDefaultBankState()

    /**
     * Both texts default to null, which gives a generic error with no server message.
     */
    data class ErrorState(
        val errorTitle: String? = null,
        val errorDescription: String? = null
    ) : DeleteDefaultBankState()

    object SmsConfirmedState : DeleteDefaultBankState()

    object DeletedState : DeleteDefaultBankState()

    object SmsResentState : DeleteDefaultBankState()
}
