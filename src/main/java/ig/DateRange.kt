package ig

import com.google.gson.annotations.SerializedName

/**
 * The period a statement covers, as the request sends it: both bounds as yyyy-MM-dd strings.
 */
data class DateRange(
    @SerializedName("From") val from: String,
    @SerializedName("To") val to: String
)
