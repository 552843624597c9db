/*
 * Sealed set of message error codes, where only one variant carries backend-provided text.
 */
package welrera.ru.bl.chat.messages

/**
 * Код ошибки с сообщением
 */
sealed class MessageErrorCode {
    data class ErrorWithBackendText(val text: String) : MessageErrorCode()

    object ErrorWithoutText : MessageErrorCode()

    object ErrorUnknown : MessageErrorCode()
}
