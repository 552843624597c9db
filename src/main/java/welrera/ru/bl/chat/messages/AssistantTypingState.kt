package welrera.ru.bl.chat.messages

/**
 * Состояние, информирующее, что ассистент пишет сообщение
 *
 * @property isTyping - флаг, отображающий что ассистент пишет/переписал
 * @property duration - сколько длится событие
 */
data class AssistantTypingState(val isTyping: Boolean, val duration: Long) {
    /** True while the assistant types; value is then how long, in milliseconds. */
    fun isValue(): Boolean = isTyping

    val value: Long
        get() = duration
}
