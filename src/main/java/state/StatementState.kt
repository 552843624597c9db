package state

import welrera.ru.baseComponent.mvvm.ViewState

/**
 * Signing progress of the online acquiring statement: nothing to sign yet, a statement waiting for
 * the user's signature, or signed.
 */
sealed class StatementState : ViewState {

    object Idle : StatementState()

    data class WaitingSigning(val storeId: String) : StatementState()

    object Finished : StatementState()
}
