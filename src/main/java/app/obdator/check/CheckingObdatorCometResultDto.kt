/*
 * Holds a check result deserialized by Gson under the @SerializedName keys, as one subclass of the
 * sealed CheckingResult. The three status strings stay private and raw, and the public Value
 * getters convert them through CheckingStatus.fromStatus on every read rather than caching the
 * result.
 */
package app.obdator.check

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class CheckingObdatorCometResultDto(
        @SerializedName("IsSuccess")
        val isSuccess: Boolean = false,
        @SerializedName("Inn")
        val inn: String = "",
        @SerializedName("FbrStatus")
        private val _fbrStatus: String? = null,
        @SerializedName("KonturStatus")
        private val _konturStatus: String? = null,
        @SerializedName("Header")
        val header: String = "",
        @SerializedName("Description")
        val description: String = "",
        @SerializedName("Summary")
        val summary: String = "",
        @SerializedName("FileUrl")
        val fileUrl: String = "",
        @SerializedName("SummaryStatus")
        private val _summaryStatus: String? = null
) : CheckingResult() {
    val fbrStatusValue: CheckingStatus
        get() = CheckingStatus.fromStatus(_fbrStatus)
    val konturStatusValue: CheckingStatus
        get() = CheckingStatus.fromStatus(_konturStatus)
    val summaryStatusValue: CheckingStatus
        get() = CheckingStatus.fromStatus(_summaryStatus)
}
