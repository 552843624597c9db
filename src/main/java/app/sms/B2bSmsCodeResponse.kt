package app.sms

import com.google.gson.annotations.SerializedName

/**
 * Id of an SMS confirmation request: the server answers a code request with it, and the id is
 * sent back in the body when the code is requested again for the same operation.
 */
data class B2bSmsCodeResponse(
    @SerializedName("RequestId") val requestId: String
)
