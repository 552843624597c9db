/*
 * Module-internal signing state: idle, finished, or waiting for a signature for a store id.
 */
package statement.state

import welrera.ru.baseComponent.mvvm.ViewState

internal sealed class SigningState : ViewState {
    object Idle : SigningState()
    object Finished : SigningState()
    data class WaitingSigning(val storeId: String) : SigningState()
}
