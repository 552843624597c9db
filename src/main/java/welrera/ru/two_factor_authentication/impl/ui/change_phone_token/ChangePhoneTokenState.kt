/*
 * Three screen states: loading, error, or a ready token with its remaining lifetime in seconds.
 */
package welrera.ru.two_factor_authentication.impl.ui.change_phone_token

import welrera.ru.baseComponent.mvvm.ViewState

sealed class ChangePhoneTokenState : ViewState {
    object LoadingState : ChangePhoneTokenState()
    object ErrorState : ChangePhoneTokenState()
    data class TokenReady(val token: String, val secondsLeft: Long) : ChangePhoneTokenState()
}
