package app.dto.evmeren

import com.google.gson.annotations.SerializedName

/**
 * A retail point as the registration info lists it. Gson builds this without the constructor, so a
 * missing field arrives as null.
 */
data class EvmeRenSummaryDto(
    @SerializedName("Id")
    var id: String? = null,
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("Address")
    var address: String? = null,
    @SerializedName("Type")
    var type: String = "",
    @SerializedName("Service")
    var service: String = "",
)
