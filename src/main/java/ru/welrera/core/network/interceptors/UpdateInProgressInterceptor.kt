package ru.welrera.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells [updateInProgressListener] when the backend answers that it is being updated
 * (HTTP 503, Service Unavailable). The response still goes back to the caller.
 */
class UpdateInProgressInterceptor(
    private val updateInProgressListener: UpdateInProgressListener
) : Interceptor {

    fun interface UpdateInProgressListener {
        fun onUpdateInProgress()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HTTP_SERVICE_UNAVAILABLE) {
            updateInProgressListener.onUpdateInProgress()
        }
        return response
    }

    private companion object {
        const val HTTP_SERVICE_UNAVAILABLE = 503
    }
}
