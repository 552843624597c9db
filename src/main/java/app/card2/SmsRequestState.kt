/*
 * Gson holder for the id of an SMS request.
 */
package app.card2

import com.google.gson.annotations.SerializedName

class SmsRequestState {
    @SerializedName("requestSmsId") var requestSmsId: String = ""
}
