package app.logging

/**
 * The extensions of LoggerExtensionsKt.kt with the tag object passed first instead of as the
 * receiver, for callers that name it explicitly. They live in their own file so the two forms get
 * distinct JVM classes.
 */

fun debug(ref: Any, message: String) = ref.debug(message)

fun debugThrowable(ref: Any, throwable: Throwable?) = ref.debugThrowable(throwable)

fun error(ref: Any, message: String) = ref.error(message)

fun errorThrowable(ref: Any, throwable: Throwable?) = ref.errorThrowable(throwable)

fun errorThrowableMessage(ref: Any, throwable: Throwable?, message: String) =
    ref.errorThrowableMessage(throwable, message)

fun info(ref: Any, message: String) = ref.info(message)

fun infoThrowableMessage(ref: Any, throwable: Throwable?, message: String) =
    ref.infoThrowableMessage(throwable, message)

fun warn(ref: Any, message: String) = ref.warn(message)

fun warnFormat(ref: Any, message: String, vararg args: Any?) = ref.warnFormat(message, *args)

fun warnThrowable(ref: Any, throwable: Throwable?) = ref.warnThrowable(throwable)

fun warnThrowableMessage(ref: Any, throwable: Throwable?, message: String) =
    ref.warnThrowableMessage(throwable, message)
