/*
 * Gson model for a "SecretKey" field, defaulting to empty when the field is absent.
 */
package app.auth2

import com.google.gson.annotations.SerializedName

class SecretKeyPayload {
    @SerializedName("SecretKey")
    val secretKey: String = ""
}
