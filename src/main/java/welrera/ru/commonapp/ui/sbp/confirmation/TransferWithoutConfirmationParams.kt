/*
 * Serializable holder of a transfer's operation, account, amount and bank details; operationId,
 * amount and bankMemberId default to an empty string, and the other fields must be given but may
 * be null.
 */
package welrera.ru.commonapp.ui.sbp.confirmation

import java.io.Serializable

data class TransferWithoutConfirmationParams(
    val operationId: String? = "",
    val bankAccountId: String?,
    val amount: String? = "",
    val balance: Double?,
    val subSumText: String?,
    val accountName: String?,
    val ending: String?,
    val bankMemberId: String? = "",
    val nameRu: String?,
    val currency: String?,
): Serializable
