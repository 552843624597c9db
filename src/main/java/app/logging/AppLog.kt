/*
 * Exposes the string-tag logging extensions as static methods so Java code can call them as
 * AppLog.debug and the like. Each method passes the tag as the extension receiver. Because a
 * String is a CharSequence, the tag text itself, not a class name, becomes the Timber tag.
 */
package app.logging

object AppLog {

    @JvmStatic
    fun debug(tag: String, message: String) {
        tag.debug(message)
    }

    @JvmStatic
    fun debugFormat(tag: String, message: String, vararg args: Any?) {
        tag.debugFormat(message, *args)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        tag.error(message)
    }

    @JvmStatic
    fun errorThrowable(tag: String, e: Throwable?) {
        tag.errorThrowable(e)
    }

    @JvmStatic
    fun errorThrowableMessage(tag: String, e: Throwable?, message: String) {
        tag.errorThrowableMessage(e, message)
    }

    /**
     * Logs at Error level, exactly as errorThrowableMessage does.
     */
    @JvmStatic
    fun logThrowableMessage(tag: String, e: Throwable?, message: String) {
        tag.errorThrowableMessage(e, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        tag.info(message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        tag.warn(message)
    }

    @JvmStatic
    fun warnThrowable(tag: String, e: Throwable?) {
        tag.warnThrowable(e)
    }

    @JvmStatic
    fun warnThrowableMessage(tag: String, e: Throwable?, message: String) {
        tag.warnThrowableMessage(e, message)
    }
}
