package signing

import com.google.gson.annotations.SerializedName

/**
 * "Data" of the DocumentsInSigningRequestChanged and DocumentsSigned comet events: the signing
 * request the change belongs to.
 */
data class SigningData(
    @SerializedName("RequestId")
    val requestId: String
)
