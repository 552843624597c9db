/*
 * Holds one bank's balance, activation and last sync outcome, and derives two flags from them at
 * construction.
 */
package bank

import banking.ActivationStatus
import banking.ApiResultCode
import banking.StatementSource
import java.util.Date
import welrera.ru.repository.account.CombinedBalance

data class Bank(
    val code: String,
    val name: String,
    val source: StatementSource,
    val status: ActivationStatus,
    val combinedBalance: CombinedBalance,
    val syncDate: Date?,
    val lastSyncError: String,
    val lastSyncStatus: ApiResultCode
) {
    val hasSyncError: Boolean = lastSyncError.isNotEmpty()

    /**
     * A null syncDate and the epoch Date(0L) both count as not synced; Date(0L) compares equal to
     * the epoch, so synced is false.
     */
    val synced: Boolean = syncDate?.let { it.compareTo(Date(0L)) != 0 } ?: false
}
