package ru.welrera.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells [authFiredListener] when the backend rejects the session (HTTP 401). The response still
 * goes back to the caller, which sees the error as usual.
 */
class AuthInterceptor(private val authFiredListener: AuthFiredListener) : Interceptor {

    fun interface AuthFiredListener {
        fun onAuthFired()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HTTP_UNAUTHORIZED) {
            authFiredListener.onAuthFired()
        }
        return response
    }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}
