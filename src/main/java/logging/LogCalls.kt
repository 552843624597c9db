package logging

import app.logging.debug as logDebugMessage
import app.logging.debugThrowable as logDebugThrowable
import app.logging.error as logErrorText
import app.logging.errorThrowable as logErrorThrowable
import app.logging.errorThrowableMessage as logErrorThrowableMessage
import app.logging.info as logInfoMessage
import app.logging.warn as logWarnMessage
import app.logging.warnFormat as logWarnFormat
import app.logging.warnThrowable as logWarnThrowable
import app.logging.warnThrowableMessage as logWarnThrowableMessage

/**
 * The same calls as in LogExtensions.kt with the tag object passed first instead of as the
 * receiver. They live in their own file so the two forms get distinct JVM classes.
 */

fun debug(ref: Any, message: String) = ref.logDebugMessage(message)

fun debugThrowable(ref: Any, throwable: Throwable?) = ref.logDebugThrowable(throwable)

fun error(ref: Any, message: String) = ref.logErrorText(message)

fun errorThrowable(ref: Any, throwable: Throwable?) = ref.logErrorThrowable(throwable)

fun errorThrowableMessage(ref: Any, throwable: Throwable?, message: String) =
    ref.logErrorThrowableMessage(throwable, message)

fun logError(ref: Any, throwable: Throwable?) = ref.logErrorThrowable(throwable)

/**
 * Records that [methodName] of [className] caught an error and went on with a fallback.
 */
fun logCaughtError(ref: Any, className: String, methodName: String) =
    ref.logErrorText("$className: error caught in $methodName")

fun info(ref: Any, message: String) = ref.logInfoMessage(message)

fun warn(ref: Any, message: String) = ref.logWarnMessage(message)

fun warnFormat(ref: Any, message: String, vararg args: Any?) = ref.logWarnFormat(message, *args)

fun warnThrowable(ref: Any, throwable: Throwable?) = ref.logWarnThrowable(throwable)

fun warnThrowableMessage(ref: Any, throwable: Throwable?, message: String) =
    ref.logWarnThrowableMessage(throwable, message)
