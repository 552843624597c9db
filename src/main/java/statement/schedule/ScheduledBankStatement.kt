package statement.schedule

import java.io.Serializable

/**
 * A statement the bank sends by e-mail on a schedule, as the server returns it. accountNumber
 * identifies the schedule, accountIds are the bank accounts it covers, format is a StatementFormat
 * name and repeatType a StatementFilter.RepeatType name.
 */
data class ScheduledBankStatement(
    val accountNumber: String,
    val accountIds: List<String>,
    val format: String,
    val repeatType: String,
    val includeDocuments: Boolean,
    val sendEmail: Boolean
) : Serializable
