/*
 * Lists connection statuses, each tied to the exact string it is matched by; fromStatus maps such
 * a string back to a constant.
 */
package app.retail

/**
 * Статус подключения
 */
enum class ConnectionStatus(val status: String) {

    /**
     * Новое
     */
    NEW("New"),

    /**
     * В обработке
     */
    PROCESSING("Processing"),

    /**
     * Зарегистрировано
     */
    REGISTERED("Registered"),

    /**
     * Отклонено
     */
    REJECTED("Rejected"),

    /**
     * Отклонено (FBR)
     */
    REJECTED_FBR("RejectedFBR"),

    /**
     * Заблокировано
     */
    BLOCKED("Blocked"),

    /**
     * Ошибка
     */
    ERROR("Error"),

    /**
     * Статус не определен
     */
    NOT_DEFINED("Not defined");

    companion object {
        fun fromStatus(status: String): ConnectionStatus {
            // Matching is exact and case-sensitive, so any string with no match, such as
            // "registered", gives NOT_DEFINED instead of throwing.
            return values().firstOrNull { it.status == status } ?: NOT_DEFINED
        }
    }
}
