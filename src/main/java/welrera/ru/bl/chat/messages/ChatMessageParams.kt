package welrera.ru.bl.chat.messages

/**
 * Parameters the chat screen is opened with, under the name the view model uses; the class itself
 * is MessageContext.
 */
typealias ChatMessageParams = MessageContext
