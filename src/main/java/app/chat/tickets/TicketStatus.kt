/*
 * Lists the ticket states, each paired with the display string that incoming state text is matched
 * against.
 */
package app.chat.tickets

enum class TicketStatus(val omniState: String) {

    Unknown(""),
    Created("Создана"),
    WorkStatus("В работе"),
    InQueue("В очереди"),
    OnPause("На паузе"),
    WaitClientAnswer("Ожидает ответа клиента"),
    Closed("Завершена"),
    Closed1("Завершено"),
    Declined("Отклонена");

    companion object {
        fun fromOmniState(str: String): TicketStatus {
            // Lookup is an exact string match, and any text that matches no entry falls back to
            // Unknown.
            return values().firstOrNull { it.omniState == str } ?: Unknown
        }
    }
}
