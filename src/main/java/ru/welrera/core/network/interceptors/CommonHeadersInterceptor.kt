package ru.welrera.core.network.interceptors

import okhttp3.Request

/**
 * Adds the headers every backend call carries: the app asks for JSON and names its platform.
 * A header the request already has is kept as it is.
 */
class CommonHeadersInterceptor : BaseRequestInterceptor() {

    override fun transformRequest(request: Request): Request {
        val builder = request.newBuilder()
        if (request.header(ACCEPT) == null) builder.header(ACCEPT, "application/json")
        if (request.header(PLATFORM) == null) builder.header(PLATFORM, "android")
        return builder.build()
    }

    private companion object {
        const val ACCEPT = "Accept"
        const val PLATFORM = "X-PLATFORM"
    }
}
