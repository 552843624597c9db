package app.transaction.schedule

import documents.status.DocumentStatus
import java.util.Date

/**
 * @state - статус по регулярному платежу
 * @date - начало цепочки регулярных платежей
 * @schedule - интервал регулярности, например каждый день в 12:45
 * @delayedDue - дата следующего запланированного платежа
 */
data class TransactionScheduleViewModel(
    val state: DocumentStatus,
    val date: Date,
    val schedule: String?,
    val delayedDue: Date?
)
