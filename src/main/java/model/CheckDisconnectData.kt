package model

/**
 * What disconnecting an option needs confirmed: the token of the disconnection the server
 * prepared, empty when there is none.
 */
data class CheckDisconnectData(
    val confirmToken: String
)
