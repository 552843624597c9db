package card

import com.google.gson.annotations.SerializedName

/**
 * Answer to a reissue order as the API sends it.
 */
data class TorteZoResult(
    @SerializedName("Result")
    val result: String?
)
