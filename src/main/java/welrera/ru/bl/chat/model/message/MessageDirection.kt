/*
 * Direction of a message, derived by Message.direction from its author type.
 */
package welrera.ru.bl.chat.model.message

enum class MessageDirection {
    INCOMING,
    OUTGOING,
    SYSTEM
}
