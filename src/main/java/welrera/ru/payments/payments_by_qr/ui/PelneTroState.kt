/*
 * Sealed set of view events that a consumer can match exhaustively: next-step button state, an
 * account list, or one chosen account.
 */
package welrera.ru.payments.payments_by_qr.ui

import app.account.SelectableBankAccount
import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class PelneTroState: ViewEvent {
    /**
     * Both flags default to false and are mutable vars.
     */
    data class NextStepButtonEnabled(
        var isValidAmount: Boolean = false,
        var isSbpConnected: Boolean = false,
    ): PelneTroState()

    data class ShowAccountsList(
        val bankAccounts: List<SelectableBankAccount>
    ): PelneTroState()

    /**
     * The C2C flag defaults to true unless the sender passes false.
     */
    data class ShowAccount(
        val account: SelectableBankAccount,
        val isNspkScreenC2cEnabled: Boolean = true,
    ): PelneTroState()
}
