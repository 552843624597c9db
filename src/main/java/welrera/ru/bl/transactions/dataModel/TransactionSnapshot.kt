/*
 * Snapshot of a refund transaction's amount, creation date and status, built from a refund
 * contract DTO.
 */
package welrera.ru.bl.transactions.dataModel

import app.payment.SbpRefundContractDto
import java.util.Date

class TransactionSnapshot(
    val amount: Double,
    val created: Date,
    val status: TransactionStatus,
) {
    companion object {
        /**
         * The status is an exact, case-sensitive match against each enum value, and anything
         * unmatched falls back to UNKNOWN, so "executed" gives UNKNOWN while "Executed" gives
         * EXECUTED.
         */
        fun fromDto(dto: SbpRefundContractDto): TransactionSnapshot =
            TransactionSnapshot(
                amount = dto.amount,
                created = dto.created,
                status = TransactionStatus.values().firstOrNull { it.value == dto.status } ?: TransactionStatus.UNKNOWN,
            )
    }

    enum class TransactionStatus(val value: String) {
        NEW("New"),
        EXECUTED("Executed"),
        UNKNOWN(""),
    }
}
