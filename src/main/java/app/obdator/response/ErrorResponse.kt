package app.obdator.response

import com.google.gson.annotations.SerializedName as c

/**
 * Without incoming values, isError stays false and error stays empty.
 */
class ErrorResponse {
    @c("RequestId")
    private var requestId: String = ""

    @c("IsError")
    var isError: Boolean = false
        private set

    @c("Error")
    var error: String = ""
        private set
}
