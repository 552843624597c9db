/*
 * Gives every object logging extension functions that pass their arguments unchanged to the
 * app.logging calls imported under aliases. Several names here reach the same call, for example
 * err and errorThrowable, warnThrowable and warning, or logWarning(message) and warnMessage. The
 * file's JvmName makes Java callers see these as static methods of ErrorLog, with the receiver as
 * the first argument.
 */
@file:JvmName("ErrorLog")

package logging

import android.util.Log
import app.logging.debug as logDebugMessage
import app.logging.debugFormat as logDebugFormat
import app.logging.debugThrowable as logDebugThrowable
import app.logging.error as logErrorText
import app.logging.errorThrowable as logErrorThrowable
import app.logging.errorThrowableMessage as logErrorThrowableMessage
import app.logging.info as logInfoMessage
import app.logging.infoThrowable as logInfoThrowable
import app.logging.infoThrowableMessage as logInfoThrowableMessage
import app.logging.warn as logWarnMessage
import app.logging.warnFormat as logWarnFormat
import app.logging.warnThrowable as logWarnThrowable
import app.logging.warnThrowableMessage as logWarnThrowableMessage
import app.logging.write

/**
 * The receiver gives the tag, as in app.logging: a string is the tag itself, any other object is
 * tagged with its class name. Every function here writes through app.logging to Timber.
 */

fun Any.debug(message: String) = logDebugMessage(message)

/**
 * The * spreads the vararg array back out, so args reach logDebugFormat as separate format
 * arguments and not as one array element; warnFormat does the same.
 */
fun Any.debugFormat(message: String, vararg args: Any?) = logDebugFormat(message, *args)

fun Any.debugThrowable(throwable: Throwable?) = logDebugThrowable(throwable)

fun Any.logDebug(message: String) = logDebugMessage(message)

fun Any.error(message: String) = logErrorText(message)

/**
 * Overloads error(message): a call that passes a throwable before the message lands here.
 */
fun Any.error(throwable: Throwable?, message: String) = logErrorThrowableMessage(throwable, message)

fun Any.err(throwable: Throwable?) = logErrorThrowable(throwable)

fun Any.errorThrowable(throwable: Throwable?) = logErrorThrowable(throwable)

fun Any.errorThrowableMessage(throwable: Throwable?, message: String) =
    logErrorThrowableMessage(throwable, message)

/**
 * Without [message] only the throwable is written.
 */
fun Any.logError(throwable: Throwable?, message: String? = null) =
    if (message == null) logErrorThrowable(throwable) else logErrorThrowableMessage(throwable, message)

fun Any.logErrorMessage(throwable: Throwable?, message: String) = logErrorThrowableMessage(throwable, message)

fun Any.info(message: String) = logInfoMessage(message)

fun Any.infoThrowable(throwable: Throwable?) = logInfoThrowable(throwable)

fun Any.infoThrowableMessage(throwable: Throwable?, message: String) = logInfoThrowableMessage(throwable, message)

fun Any.warn(message: String) = logWarnMessage(message)

/**
 * Without [message] only the throwable is written.
 */
fun Any.warn(throwable: Throwable?, message: String? = null) =
    if (message == null) logWarnThrowable(throwable) else logWarnThrowableMessage(throwable, message)

fun Any.warnMessage(message: String) = logWarnMessage(message)

fun Any.warnFormat(message: String, vararg args: Any?) = logWarnFormat(message, *args)

fun Any.warnThrowable(throwable: Throwable?) = logWarnThrowable(throwable)

fun Any.warning(throwable: Throwable?) = logWarnThrowable(throwable)

fun Any.warnThrowableMessage(throwable: Throwable?, message: String) = logWarnThrowableMessage(throwable, message)

/**
 * Unlike warn(throwable, message), the message is required here, so the throwable is always
 * written together with a message.
 */
fun Any.logWarn(throwable: Throwable?, message: String) = logWarnThrowableMessage(throwable, message)

fun Any.logWarning(message: String) = logWarnMessage(message)

/**
 * Takes the message before the throwable, the reverse of the order in which it passes them on.
 */
fun Any.logWarning(message: String, throwable: Throwable?) = logWarnThrowableMessage(throwable, message)

/**
 * A failure that should never happen: written at Log.ASSERT.
 */
fun Any.wtf(throwable: Throwable?, message: String) {
    // Builds the tag itself because it calls write directly: a String receiver is used as it is,
    // and any other receiver gives its fully qualified Java class name, so an object of class a.B
    // is tagged "a.B".
    write(if (this is CharSequence) toString() else this::class.java.name, Log.ASSERT, throwable, message)
}
