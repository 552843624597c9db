package app.task

enum class TaskStatus(val status: String) {
    /**
     * Статус не определен
     */
    UNKNOWN("Unknown"),

    /**
     * Закрыт по специалисту
     */
    CLOSED_BY_PERFORMER("ClosedByAgent"),

    /**
     * Закрыт по клиенту
     */
    CLOSED_BY_CLIENT("ClosedByClient"),

    /**
     * Закрыт автоматически
     */
    CLOSED_AUTO("ClosedAuto"),

    /**
     * Ожидание закрытия
     */
    WAITING_TASK_CLOSE("WaitingTaskClose"),

    /**
     * В работе
     */
    IN_WORK("InWork");

    companion object {
        /**
         * Exact, case-sensitive match on the wire string. Any unmatched value maps to UNKNOWN
         * instead of throwing.
         */
        fun fromValue(status: String): TaskStatus {
            return values().firstOrNull() { it.status == status } ?: UNKNOWN
        }
    }
}
