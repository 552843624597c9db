/*
 * Gson response model for a "RequestId" field, defaulting to empty when the field is absent.
 */
package app.auth2

import com.google.gson.annotations.SerializedName

class RequestIdResponse {
    @SerializedName("RequestId")
    val requestId: String = ""
}
