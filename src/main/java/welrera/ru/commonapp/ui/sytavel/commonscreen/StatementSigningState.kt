/*
 * Signing progress states sent as view events: idle, loading, signed, a start step, and failures
 * with messages.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class StatementSigningState : ViewEvent {

    object StatementSigningIdle : StatementSigningState()

    object StatementSigningLoading : StatementSigningState()

    object StatementSigned : StatementSigningState()

    /**
     * Holds the phone and request id for starting signing.
     */
    data class StartCurrentSigning(
        val phone: String,
        val requestId: String
    ) : StatementSigningState()

    data class BankAccountsLoadingFailed(val errorMessage: String?) : StatementSigningState()

    /**
     * Only this failure requires a non-null message.
     */
    data class StatementConfirmingFailed(val errorMessage: String) : StatementSigningState()

    data class StatementSigningFailed(val errorMessage: String?) : StatementSigningState()
}
