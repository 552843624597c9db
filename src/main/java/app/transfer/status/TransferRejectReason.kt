/*
 * Reason a transfer was rejected: its purpose or insufficient money.
 */
package app.transfer.status

enum class TransferRejectReason {
    Purpose,
    InsufficientMoney
}
