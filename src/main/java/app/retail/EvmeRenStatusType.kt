package app.retail

/**
 * Статус торговой точки
 */
enum class EvmeRenStatusType(val value: String) {

    /**
     * Новая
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
        /**
         * Matches the exact, case-sensitive value, not the enum name; null or an unknown string
         * maps to NOT_DEFINED instead of throwing.
         */
        fun fromValue(name: String?): EvmeRenStatusType {
            return values().firstOrNull { it.value == name } ?: NOT_DEFINED
        }
    }
}
