/*
 * Screen states: Idle while nothing is ready or a request runs, Ready with the chosen account.
 */
package welrera.ru.commonapp.ui.sbpayIntegration

import app.account.SelectableBankAccount
import welrera.ru.baseComponent.mvvm.ViewState

sealed class SbpayViewState : ViewState {
    object Idle : SbpayViewState()
    data class Ready(val selectedBankAccount: SelectableBankAccount) : SbpayViewState()
}
