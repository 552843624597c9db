/*
 * Token sub-state: an optional PIN state plus its loading and error flags.
 */
package welrera.ru.two_factor_authentication.impl.ui.settings.viewModel

internal data class TokenViewState(
    val pinState: PinViewState?,
    val isLoading: Boolean,
    val isError: Boolean,
)
