/*
 * Forwards WebView console messages to the app logger under a fixed tag, choosing the log level
 * from the message level.
 */
package welrera.ru.utils

import android.webkit.ConsoleMessage
import app.logging.debug
import app.logging.error
import app.logging.info
import app.logging.warn

class ConsoleMessageLogger(private val tag: String) {
    /**
     * Builds text such as "msg Source:app.js, Line:12", using empty strings when the message or
     * source is null.
     */
    private fun formatMessage(consoleMessage: ConsoleMessage) =
            "${consoleMessage.message() ?: ""} Source:${consoleMessage.sourceId() ?: ""}, Line:${consoleMessage.lineNumber()}"

    fun logMessage(message: ConsoleMessage?) {
        if (message == null) return

        // A null level is logged as a warning, and LOG and TIP both go to info.
        when (message.messageLevel() ?: ConsoleMessage.MessageLevel.WARNING) {
            ConsoleMessage.MessageLevel.ERROR -> error(tag, formatMessage(message))
            ConsoleMessage.MessageLevel.DEBUG -> debug(tag, formatMessage(message))
            ConsoleMessage.MessageLevel.WARNING -> warn(tag, formatMessage(message))
            ConsoleMessage.MessageLevel.LOG, ConsoleMessage.MessageLevel.TIP -> info(tag, formatMessage(message))
        }
    }
}
