/*
 * Two-valued connection outcome that AuthTypeInfo uses to report CONNECTED or FAILED.
 */
package auth2

enum class ConnectionState {
    CONNECTED,
    FAILED
}
