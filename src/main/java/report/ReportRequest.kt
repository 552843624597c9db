package report

import com.google.gson.annotations.SerializedName

/**
 * A request to build a QR payments report for a period. description and name may be null;
 * default Gson settings leave null fields out.
 */
data class ReportRequest(
    @SerializedName("period")
    val period: ReportPeriod,
    @SerializedName("format")
    val format: String,
    @SerializedName("open_after")
    val openAfter: Boolean,
    @SerializedName("description")
    val description: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("separate_files")
    val separateFiles: Boolean
)
