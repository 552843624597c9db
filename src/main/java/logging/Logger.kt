package logging

import app.logging.error as logErrorText
import app.logging.warnFormat as logWarnFormat

/**
 * Entry points for callers that pass the tag object explicitly. Callers use log() from catch
 * blocks, so it writes at Error level.
 */
object Logger {

    @JvmStatic
    fun log(ref: Any, message: String) {
        ref.logErrorText(message)
    }

    @JvmStatic
    fun warnFormat(ref: Any, message: String, vararg args: Any?) {
        ref.logWarnFormat(message, *args)
    }
}
