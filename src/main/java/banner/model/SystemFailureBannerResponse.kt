/*
 * Gson model of a system failure banner; any field absent from the JSON stays null.
 */
package banner.model

import com.google.gson.annotations.SerializedName

data class SystemFailureBannerResponse(
    @SerializedName("Id")
    val bannerId: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Text")
    val text: String? = null,
)
