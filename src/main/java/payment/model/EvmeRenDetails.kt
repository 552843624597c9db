package payment.model

import com.google.gson.annotations.SerializedName

/**
 * Details of a retail point read for its Tap to Go state: the raw status string.
 */
data class EvmeRenDetails(
    @SerializedName("Status")
    val status: String
)
