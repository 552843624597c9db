package app.logging

/**
 * Преобразует [tag] и [message] сообщения в строку для записи в лог.
 */
fun interface MessageTransformer {
    /**
     * Преобразует [tag] и [message] в соответствии с реализацией.
     */
    fun transform(tag: String?, message: String?): String
}
