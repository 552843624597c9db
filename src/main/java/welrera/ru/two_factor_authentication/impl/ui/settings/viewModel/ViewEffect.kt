/*
 * One-off settings effects: either an authentication-type error text or an alert to show.
 */
package welrera.ru.two_factor_authentication.impl.ui.settings.viewModel

import auth2.AuthTypeAlert

internal sealed class ViewEffect {
    data class SetAuthTypeError(val text: String) : ViewEffect()
    data class ShowAlert(val authTypeAlert: AuthTypeAlert) : ViewEffect()
}
