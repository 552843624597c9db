/*
 * Wraps an OkHttp response so its body can be read as text while the response stays usable. On the
 * first getBodyText call, the body bytes are read, decoded and cached, and the stored response is
 * replaced by a copy with a new body made from the same bytes. getResponse returns the original
 * response before that first read and the rebuilt one after it.
 */
package ru.welrera.core.network

import okhttp3.Response
import okhttp3.ResponseBody

class RemoteResponse(
    private var response: Response
) {

    /**
     * The flag is set before the read, so the body is consumed at most once per instance.
     */
    private var bodyLoaded: Boolean = false
    private var bodyString: String = ""

    fun getResponse(): Response {
        return response
    }

    fun getBodyText(): String {
        if (!bodyLoaded) {
            bodyLoaded = true
            val body: ResponseBody = response.body!!
            val responseBytes: ByteArray = body.bytes()
            // The text is always decoded as UTF-8, whatever charset the Content-Type names.
            bodyString = String(responseBytes, Charsets.UTF_8)
            // The body can only be read once, so the response gets a fresh copy of it
            response = rebuildWithBody(response, responseBytes)
        }
        return bodyString
    }

    private fun rebuildWithBody(response: Response, responseBytes: ByteArray): Response {
        val body: ResponseBody = response.body!!
        // The new body keeps the original content type, so later readers of the response see the
        // same media type and bytes.
        val newBody = ResponseBody.create(body.contentType(), responseBytes)
        return response.newBuilder()
            .body(newBody)
            .headers(response.headers)
            .build()
    }

}
