package b2b

import com.google.gson.annotations.SerializedName

/**
 * Answer to a trade point registration: the id of the request that later notifications carry.
 */
data class EvmeRenRegistrationResponse(
    @SerializedName("RequestId") val requestId: String? = null,
)
