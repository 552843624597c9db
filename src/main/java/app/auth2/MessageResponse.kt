/*
 * Gson response model for a "Message" field, defaulting to empty when the field is absent.
 */
package app.auth2

import com.google.gson.annotations.SerializedName

class MessageResponse {
    @SerializedName("Message")
    val message: String = ""
}
