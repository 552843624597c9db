/*
 * Holds an error reply from JSON; callers can read isError and error but not set them.
 */
package app.obdator.response

import com.google.gson.annotations.SerializedName

class ErrorResponse {
    @SerializedName("RequestId")
    private var requestId: String = ""

    @SerializedName("IsError")
    var isError: Boolean = false
        private set

    @SerializedName("Error")
    var error: String = ""
        private set
}
