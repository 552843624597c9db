/*
 * Gson-mapped record of one connected bank: codes and name, sync status and error, source, and
 * combined balance. Each property takes its JSON key from @SerializedName, so renaming a Kotlin
 * property leaves the wire format unchanged.
 */
package bank3

import com.google.gson.annotations.SerializedName
import welrera.ru.repository.account.CombinedBalance
import java.util.Date

/**
 * Only syncDate is declared nullable, but Gson does not enforce Kotlin nullability, so an absent
 * key can still leave another field null.
 */
data class BankDto(
    @SerializedName("ActualDate")
    val actualDate: String,
    @SerializedName("BankBik")
    val bankBik: String,
    @SerializedName("BankCode")
    val bankCode: String,
    @SerializedName("BankName")
    val bankName: String,
    @SerializedName("LastSyncStatus")
    val lastSyncStatus: String,
    @SerializedName("LastSyncError")
    val lastSyncError: String,
    @SerializedName("Source")
    val source: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("SyncDate")
    val syncDate: Date?,
    @SerializedName("SynchronizationType")
    val synchronizationType: String,
    @SerializedName("WaitForUser")
    val waitForUser: String,
    @SerializedName("CombinedBalance")
    val combinedBalance: CombinedBalance
)
