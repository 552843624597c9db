/*
 * Result of getSelectedAuthType: the chosen auth type, the by-mobile option flag and the
 * transition alerts.
 */
package auth2

data class SelectedAuthType(
    val showByMobileOption: Boolean,
    val authType: AuthType,
    val alerts: List<AuthTypeAlert>
)
