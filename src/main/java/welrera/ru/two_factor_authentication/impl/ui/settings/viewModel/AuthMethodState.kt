/*
 * Three display states for one authentication method option: loading, selected or not selected.
 */
package welrera.ru.two_factor_authentication.impl.ui.settings.viewModel

internal enum class AuthMethodState {
    LOADING,
    SELECTED,
    NOT_SELECTED,
}
