/*
 * Pairs PIN info with a flag that marks it for warning display.
 */
package welrera.ru.two_factor_authentication.impl.ui.settings.viewModel

import auth2.PinInfo

data class PinViewState(val pinInfo: PinInfo, val isWarning: Boolean)
