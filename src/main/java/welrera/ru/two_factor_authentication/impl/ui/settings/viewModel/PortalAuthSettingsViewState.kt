/*
 * Immutable snapshot of the portal authentication settings screen, holding one state per
 * authentication method plus an optional token sub-state. The defaults describe the first frame:
 * SMS selected, the other methods not selected, loading on and no error.
 */
package welrera.ru.two_factor_authentication.impl.ui.settings.viewModel

internal data class PortalAuthSettingsViewState(
    val bySmsState: AuthMethodState = AuthMethodState.SELECTED,
    val byTokenState: AuthMethodState = AuthMethodState.NOT_SELECTED,
    val byMobileState: AuthMethodState = AuthMethodState.NOT_SELECTED,
    val tokenState: TokenViewState? = null,
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val showByMobileOption: Boolean = false,
)
