/*
 * Logs each call in two halves around chain.proceed: the request before it goes on, then the
 * response with the time it took. The redact set is shared state that redactHeaders only adds to
 * and logHeaders reads on each call, so a name added later affects only headers logged after that.
 */
package ru.welrera.core.network.interceptors

import java.nio.charset.StandardCharsets
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Writes each call to [logger]: at BASIC the request line and the response status with its
 * duration, at HEADERS also the headers, at BODY also the text bodies. Values of the headers
 * named in [redactHeaders] are written as "██".
 */
class LoggingInterceptor(
    private val logger: HttpLogger,
    private val level: Level
) : Interceptor {

    fun interface HttpLogger {
        fun log(message: String)
    }

    enum class Level { NONE, BASIC, HEADERS, BODY }

    /**
     * The case-insensitive order makes "authorization" hide an "Authorization" header too, and a
     * name added twice is kept once.
     */
    private val headersToRedact: MutableSet<String> = TreeSet(String.CASE_INSENSITIVE_ORDER)

    fun redactHeaders(names: Set<String>) {
        headersToRedact.addAll(names)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // At NONE the call passes straight through, with nothing logged or timed.
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        val logHeaders = level == Level.HEADERS || level == Level.BODY
        val logBody = level == Level.BODY
        val requestBody = request.body

        // -1 stands for no body or an unknown length; the size is shown only at BASIC, because the
        // higher levels log the headers instead.
        val contentLength = requestBody?.contentLength() ?: -1L
        logger.log("--> ${request.method} ${request.url}" +
            if (!logHeaders && requestBody != null) " ($contentLength-byte body)" else "")
        if (logHeaders) {
            logHeaders(request.headers)
            if (logBody && requestBody != null) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                logger.log(buffer.readString(StandardCharsets.UTF_8))
            }
            logger.log("--> END ${request.method}")
        }

        // Timing starts after the request is logged, so the reported milliseconds cover only the
        // rest of the chain and the network.
        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged and then rethrown as it is, so the caller sees the same
            // exception.
            logger.log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val responseBody = response.body
        // A length of 512 gives "512-byte"; -1 or no body gives "unknown-length".
        val bodySize = responseBody?.contentLength()?.takeIf { it != -1L }?.let { "$it-byte" } ?: "unknown-length"
        logger.log("<-- ${response.code}" +
            (if (response.message.isEmpty()) "" else " ${response.message}") +
            " ${response.request.url} (${tookMs}ms" +
            (if (!logHeaders) ", $bodySize body" else "") + ")")
        if (logHeaders) {
            logHeaders(response.headers)
            if (logBody && responseBody != null) {
                // peekBody copies at most MAX_BODY_BYTES, so the caller can still read the whole
                // body; a longer body is logged cut off at that size.
                logger.log(response.peekBody(MAX_BODY_BYTES).string())
            }
            logger.log("<-- END HTTP")
        }
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size) {
            val name = headers.name(i)
            val value = if (name in headersToRedact) "██" else headers.value(i)
            logger.log("$name: $value")
        }
    }

    private companion object {
        const val MAX_BODY_BYTES = 1024L * 1024L
    }
}
