/*
 * Holds a code-status reply read by Gson. Every property defaults to null, so keys missing from
 * the payload stay null.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.util.Date

data class WelleNixCodeStatusResponse(
        @SerializedName("Payload") val payload: String? = null,
        @SerializedName("QrcId") val qrcId: String? = null,
        @SerializedName("Status") val status: String? = null,
        @SerializedName("ExpireDate") val expireDate: Date? = null
)
