/*
 * A Timber tree that forwards each log call to an SLF4J logger and, when a log directory is given,
 * wires Logback so those calls land in rolling files there. On construction, the init block builds
 * a RollingFileAppender, a daily TimeBasedRollingPolicy and a pattern encoder on the shared
 * LoggerContext. It starts them and attaches the appender to the root logger at Level.ALL. Later
 * calls to log pass tag and message through the MessageTransformer and map the Android priority to
 * the matching SLF4J level.
 */
package app.logging

import android.util.Log
import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy
import java.nio.charset.StandardCharsets
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import timber.log.Timber

/**
 * @param dayLogsDirectory директория локального сохранения логов.
 * @param messageTransformer преобразователь сообщений для вывода в лог.
 */
class FileLogTree internal constructor(
    dayLogsDirectory: LogsDirectory,
    private val messageTransformer: MessageTransformer,
    private val logger: Logger
) : Timber.Tree() {

    /**
     * Uses DefaultMessageTransformer unless one is given, and the SLF4J logger named after
     * FileLogTree. That logger's events reach the root logger's appender through Logback's default
     * additivity.
     */
    constructor(
        dayLogsDirectory: LogsDirectory,
        messageTransformer: MessageTransformer = DefaultMessageTransformer()
    ) : this(
        dayLogsDirectory = dayLogsDirectory,
        messageTransformer = messageTransformer,
        logger = LoggerFactory.getLogger(FileLogTree::class.java)
    )

    init {
        if (dayLogsDirectory.destination != null) {
            configureFileLogging(directory = dayLogsDirectory.destination.absolutePath)
        } else {
            // Without a destination, no file appender is attached; this warning goes through
            // Timber to whatever trees are planted.
            warn("Директория для записи логов не указана. Сообщения не будут сохраняться в файл")
        }
    }

    private fun configureFileLogging(directory: String) {
        // The cast assumes Logback is the SLF4J binding; any other factory throws
        // ClassCastException here.
        val loggerFactory = LoggerFactory.getILoggerFactory() as LoggerContext
        val rollingFileAppender = createAppender(
            loggerContext = loggerFactory,
            logDirectory = directory
        )
        val rollingPolicy = createRollingPolicy(
            loggerContext = loggerFactory,
            parent = rollingFileAppender,
            logDirectory = directory
        )
        val encoder = createEncoder(loggerFactory)
        rollingFileAppender.rollingPolicy = rollingPolicy
        rollingFileAppender.encoder = encoder
        // Started only after the rolling policy and encoder are set, since the appender relies on
        // both from start onward.
        rollingFileAppender.start()
        val rootLogger = LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME) as ch.qos.logback.classic.Logger
        // ALL lets trace events, which come from Log.VERBOSE, reach the file.
        rootLogger.level = Level.ALL
        rootLogger.addAppender(rollingFileAppender)
    }

    private fun createEncoder(loggerContext: LoggerContext): PatternLayoutEncoder {
        val encoder = PatternLayoutEncoder().apply {
            context = loggerContext
            charset = StandardCharsets.UTF_8
            pattern = PATTERN_ENCODER
        }
        encoder.start()
        return encoder
    }

    private fun createRollingPolicy(
        loggerContext: LoggerContext,
        parent: RollingFileAppender<ILoggingEvent>,
        logDirectory: String
    ): TimeBasedRollingPolicy<ILoggingEvent> {
        val rollingPolicy: TimeBasedRollingPolicy<ILoggingEvent> = TimeBasedRollingPolicy()
        rollingPolicy.context = loggerContext
        // latest.log is the active file. At each day rollover it is archived as yyyy-MM-dd.log.gz,
        // gzipped because of the .gz suffix, and maxHistory keeps 30 daily archives.
        rollingPolicy.fileNamePattern = "$logDirectory/%d{yyyy-MM-dd}.log.gz"
        rollingPolicy.maxHistory = 30
        rollingPolicy.setParent(parent)
        rollingPolicy.start()
        return rollingPolicy
    }

    private fun createAppender(
        loggerContext: LoggerContext,
        logDirectory: String
    ): RollingFileAppender<ILoggingEvent> {
        val rollingFileAppender = RollingFileAppender<ILoggingEvent>()
        rollingFileAppender.context = loggerContext
        rollingFileAppender.isAppend = true
        rollingFileAppender.file = "$logDirectory/latest.log"
        return rollingFileAppender
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val logMessage = messageTransformer.transform(tag, message)
        when (priority) {
            Log.VERBOSE -> logger.trace(logMessage, t)
            Log.DEBUG -> logger.debug(logMessage, t)
            Log.INFO -> logger.info(logMessage, t)
            Log.WARN -> logger.warn(logMessage, t)
            Log.ERROR -> logger.error(logMessage, t)
        }
    }

    companion object {

        private const val PATTERN_ENCODER = "%date{yyyy-MM-dd}T%date{HH:mm:ss.SSSZ} %level [%thread] %msg%n"
    }
}
