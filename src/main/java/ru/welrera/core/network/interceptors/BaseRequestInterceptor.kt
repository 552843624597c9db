package ru.welrera.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * An interceptor that only rewrites the outgoing request; the response passes through untouched.
 */
abstract class BaseRequestInterceptor : Interceptor {

    abstract fun transformRequest(request: Request): Request

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(transformRequest(chain.request()))
}
