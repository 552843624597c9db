/*
 * Holds the connection state, title and message that parseConnectionInfo returns.
 */
package app.connectivity

data class ConnectivityInfo(
    val isConnected: Boolean,
    val eventTitle: String,
    val eventMessage: String
)
