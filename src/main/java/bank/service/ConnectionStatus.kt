/*
 * Maps connection states to their wire strings in both directions: toString gives the string and
 * findByOptionStatus turns a string back into a constant.
 */
package bank.service

//ConnectionStatus.Connected — в работе.
//ConnectionStatus.Disconnected — отключена.
//ConnectionStatus.WaitingForPayment — ожидание оплаты.
//ConnectionStatus.Suspended - приостановлено
enum class ConnectionStatus(private val optionStatus: String) {
    DISCONNECTED("Disconnected"),

    CONNECTED("Connected"),

    WAITING_FOR_PAYMENT("WaitingForPayment"),

    SUSPENDED("Suspended");

    override fun toString() = optionStatus

    companion object {
        /**
         * The match is exact and case-sensitive, so "connected" or an unknown string returns null.
         */
        fun findByOptionStatus(status: String): ConnectionStatus? {
            return values().find { it.optionStatus == status }
        }
    }
}
