/*
 * Sealed status hierarchy whose only case is the Idle singleton.
 */
package app.status

sealed class SealedStatus {
    object Idle : SealedStatus()
}
