package app.logging

import android.util.Log
import timber.log.Timber

/**
 * Отправка сообщения в лог с уровнем Debug.
 *
 * @param message сообщение.
 */
fun Any.debug(message: String) {
    log(this, Log.DEBUG, message = message)
}

fun Any.debugFormat(message: String, vararg args: Any?) {
    // args stays an array here and is spread again inside formatMessage.
    debug(formatMessage(message, args))
}

/**
 * Отправка [throwable] в лог с уровнем Debug.
 */
fun Any.debugThrowable(throwable: Throwable?) {
    log(this, Log.DEBUG, throwable)
}

/**
 * Отправка [throwable] в лог с уровнем Debug и дополнительным сообщением [message].
 */
fun Any.debugThrowableMessage(throwable: Throwable?, message: String) {
    log(this, Log.DEBUG, throwable, message)
}

/**
 * Отправка сообщения в лог с уровнем Error.
 *
 * @param message сообщение.
 */
fun Any.error(message: String) {
    log(this, Log.ERROR, message = message)
}

/**
 * Отправка сообщения в лог с уровнем Error.
 *
 * @param message формат сообщения.
 * @param args аргументы для форматирования.
 */
fun Any.errorFormat(message: String, vararg args: Any?) {
    error(formatMessage(message, args))
}

/**
 * Отправка [throwable] в лог с уровнем Error.
 */
fun Any.errorThrowable(throwable: Throwable?) {
    log(this, Log.ERROR, throwable)
}

/**
 * Отправка [throwable] в лог с уровнем Errot и дополнительным сообщением [message].
 */
fun Any.errorThrowableMessage(throwable: Throwable?, message: String) {
    log(this, Log.ERROR, throwable, message)
}

/**
 * Uses String.format with the default locale; fewer args than placeholders throws instead of
 * logging, and extra args are ignored.
 */
private fun formatMessage(message: String, args: Array<out Any?>): String = String.format(message, *args)

/**
 * Отправка сообщения в лог с уровнем Info.
 *
 * @param message сообщение.
 */
fun Any.info(message: String) {
    log(this, Log.INFO, message = message)
}

/**
 * Отправка [throwable] в лог с уровнем Info.
 */
fun Any.infoThrowable(throwable: Throwable?) {
    log(this, Log.INFO, throwable)
}

/**
 * Отправка [throwable] в лог с уровнем Info и дополнительным сообщением [message].
 */
fun Any.infoThrowableMessage(throwable: Throwable?, message: String) {
    log(this, Log.INFO, throwable, message)
}

/**
 * Either throwable or message may be null; both go to Timber unchanged.
 */
private fun log(
    obj: Any,
    priority: Int,
    throwable: Throwable? = null,
    message: String? = null
) {
    val tag = obj.getLogTag
    write(tag, priority, throwable, message)
}

/**
 * Takes the tag directly, unlike the extensions, which derive it from the receiver.
 */
fun write(
    tag: String, priority: Int,
    throwable: Throwable? = null,
    message: String? = null,
) {
    // Timber.tag applies only to the next log call on the same thread, so these two calls must
    // stay together and in this order.
    Timber.tag(tag)
    Timber.log(priority, throwable, message)
}

/**
 * A string receiver is used as the tag itself, which is how AppLog passes explicit tags; any other
 * receiver is tagged with its full class name, such as app.logging.FileLogTree.
 */
private val Any.getLogTag: String
    get() {
        return if (this is CharSequence) {
            this.toString()
        } else {
            this::class.java.name
        }
    }

/**
 * Отправка сообщения в лог с уровнем Warn.
 */
fun Any.warn(message: String) {
    log(this, Log.WARN, message = message)
}

/**
 * Отправка сообщения в лог с уровнем Warn.
 * @param message формат сообщения.
 * @param args аргументы для форматирования.
 */
fun Any.warnFormat(message: String, vararg args: Any?) {
    warn(formatMessage(message, args))
}

/**
 * Отправка [throwable] в лог с уровнем Warn.
 */
fun Any.warnThrowable(throwable: Throwable?) {
    log(this, Log.WARN, throwable)
}

/**
 * Отправка [throwable] в лог с уровнем Warn и дополнительным сообщением [message].
 */
fun Any.warnThrowableMessage(throwable: Throwable?, message: String) {
    log(this, Log.WARN, throwable, message)
}

/**
 * Отправка [throwable] в лог с уровнем Error и необязательным сообщением [message].
 */
fun Any.logError(throwable: Throwable?, message: String? = null) {
    log(this, Log.ERROR, throwable, message)
}

/**
 * Отправка [throwable] в лог с уровнем Error и сообщением [message].
 */
fun Any.logErrorMessage(throwable: Throwable?, message: String) {
    log(this, Log.ERROR, throwable, message)
}

/**
 * Отправка сообщения в лог с уровнем Info.
 */
fun Any.logInfo(message: String) {
    log(this, Log.INFO, message = message)
}

/**
 * Отправка [throwable] в лог с уровнем Warn.
 */
fun Any.logWarning(throwable: Throwable?) {
    log(this, Log.WARN, throwable)
}
