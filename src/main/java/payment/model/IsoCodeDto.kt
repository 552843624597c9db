/*
 * Gson-mapped holder for the JSON field "IsoCode", kept as a single String.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class IsoCodeDto(
    @SerializedName("IsoCode")
    val isoCodes: String = ""
)
