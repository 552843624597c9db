/*
 * Adds one header named headerKey to a request, reading its value from valueProvider each time a
 * request is transformed.
 */
package ru.welrera.core.network.interceptors

import okhttp3.Request
import javax.inject.Provider

class HeaderInjectingInterceptor(
    private val valueProvider: Provider<String>,
    private val headerKey: String
) : BaseRequestInterceptor() {
    override fun transformRequest(request: Request): Request {
        var mutableRequest = request
        // A null value leaves the request unchanged. addHeader appends, so an existing header with
        // the same name is kept.
        valueProvider.get()?.let {
            mutableRequest = mutableRequest.newBuilder()
                .addHeader(headerKey, it)
                .build()
        }
        return mutableRequest
    }
}
