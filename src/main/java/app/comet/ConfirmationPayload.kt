package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Comet message "PodFtDailyLimit": the company's daily limit was reached or reset. Built only by
 * deserialization; reading data before "Data" is set throws.
 */
class ConfirmationPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    lateinit var data: Data
        private set

    class Data(
        @SerializedName("CompanyId")
        val companyId: String = "",
        @SerializedName("IsLimitReached")
        val isLimitReached: Boolean = false,
        @SerializedName("YearDayOfReset")
        val yearDayOfReset: Int? = null
    )

    companion object
}
