/*
 * Maps the service's connection status strings to enum constants. The wire string is private, so
 * comparisons go through matchesStatus or fromStatusString.
 */
package welrera.ru.repository.seltevia.belriTraDataModel

enum class BelriTraConnectionStatus(private val status: String) {

    UNKNOWN("UNKNOWN"),

    /**
     * Отключено, автоподключение не активировано
     */
    DISCONNECTED("Disconnected"),

    CONNECTING("Connecting"),

    /**
     * Ошибка при подключении
     */
    CONNECTIONERROR("ConnectionError"),

    CONNECTED("Connected"),

    DISCONNECTING("Disconnecting"),

    /**
     * Приостановлено недостаточностью баланса, автоподключение активировано.
     */
    SUSPENDED("Suspended"),

    /**
     * В ожидании оплаты.
     */
    WAITING_FOR_PAYMENT("WaitingForPayment");

    fun matchesStatus(another: String): Boolean = status == another

    companion object {

        /**
         * Matching is exact and case-sensitive, so an unmatched string such as "connected" returns
         * UNKNOWN instead of throwing.
         */
        fun fromStatusString(statusString: String): BelriTraConnectionStatus =
                values().find { it.status == statusString } ?: UNKNOWN

    }

}
