package welrera.ru.bl.chat.messages

/**
 * Состояние сообщения
 *
 * UNKNOWN - без статуса
 * SENDING - отправляется
 * ERROR - ошибка отправки сообщения
 * SENT - отправлено
 * READ - прочитано
 */
enum class MessageState {
    /**
     * Declaration order fixes ordinals and compareTo, so reordering changes comparisons.
     */
    UNKNOWN,
    SENDING,
    ERROR,
    SENT,
    READ
}
