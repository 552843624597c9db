package ru.welrera.core.network.interceptors

import app.logging.debug
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs the headers of each response under the "HTTP_HEADERS" tag at debug level, one line per
 * call. The response itself is not changed.
 */
class ResponseHeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val headers = response.headers
        val lines = (0 until headers.size).joinToString(", ") { "${headers.name(it)}=${headers.value(it)}" }
        TAG.debug("${response.request.url} [$lines]")
        return response
    }

    private companion object {
        const val TAG = "HTTP_HEADERS"
    }
}
