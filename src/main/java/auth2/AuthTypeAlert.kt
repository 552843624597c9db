/*
 * Pairs a from/to auth type transition with title, message, allow and cancel label texts.
 */
package auth2

data class AuthTypeAlert(
    val from: AuthType,
    val to: AuthType,
    val title: String,
    val message: String,
    val allow: String,
    val cancel: String
)
