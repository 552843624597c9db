package app.retail

/**
 * Тип подключений
 */
enum class ConnectionType(val type: String) {

    /**
     * Подключение Тап2Гоу
     */
    TAP_2_GO("LorriRio"),

    /**
     * Неизвестный тип подключения
     */
    UNKNOWN("Unknown");

    companion object {
        /**
         * Any string other than exactly "LorriRio", including case variants, becomes UNKNOWN.
         */
        fun fromType(type: String): ConnectionType {
            return values().firstOrNull { it.type == type } ?: UNKNOWN
        }
    }
}
