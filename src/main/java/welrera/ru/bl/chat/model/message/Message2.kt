package welrera.ru.bl.chat.model.message

/**
 * The chat message model under the name most callers use; the class itself is Message.
 */
typealias Message2 = Message
