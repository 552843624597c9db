package report

import com.google.gson.annotations.SerializedName

/**
 * Report period bounds as server dates (yyyy-MM-dd), both inclusive.
 */
data class ReportPeriod(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String
)
