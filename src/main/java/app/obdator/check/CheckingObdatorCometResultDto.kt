package app.obdator.check

import com.google.gson.annotations.SerializedName as c

data class CheckingObdatorCometResultDto(
        @c("IsSuccess")
        val isSuccess: Boolean = false,
        @c("Inn")
        val inn: String = "",
        @c("FbrStatus")
        private val _fbrStatus: String? = null,
        @c("KonturStatus")
        private val _konturStatus: String? = null,
        @c("Header")
        val header: String = "",
        @c("Description")
        val description: String = "",
        @c("Summary")
        val summary: String = "",
        @c("FileUrl")
        val fileUrl: String = "",
        @c("SummaryStatus")
        private val _summaryStatus: String? = null
) : CheckingResult() {
    /**
     * Statuses are kept as raw text and parsed on every read; null or unknown text reads as Error.
     * Equality compares the raw text, not the parsed value.
     */
    val fbrStatusValue: CheckingStatus
        get() = CheckingStatus.fromStatus(_fbrStatus)
    val konturStatusValue: CheckingStatus
        get() = CheckingStatus.fromStatus(_konturStatus)
    val summaryStatusValue: CheckingStatus
        get() = CheckingStatus.fromStatus(_summaryStatus)
}
