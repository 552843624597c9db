/*
 * Bundles an auth type with a message and whether its connection is CONNECTED or FAILED.
 */
package auth2

data class AuthTypeInfo(
    val authType: AuthType,
    val message: String,
    val state: ConnectionState
)
