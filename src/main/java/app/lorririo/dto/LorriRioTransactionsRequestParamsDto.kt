/*
 * Holds the transaction list request: the period goes under "Date", statuses under "State" and
 * types under "Direction", and every part may be null.
 */
package app.lorririo.dto

import com.google.gson.annotations.SerializedName

data class LorriRioTransactionsRequestParamsDto(
        @SerializedName("Date")
        val periodFilter: LorriRioPeriodFilterDto?,
        @SerializedName("PageSize")
        val pageSize: Int?,
        @SerializedName("State")
        val statuses: List<String>?,
        @SerializedName("Direction")
        val types: List<String>?
)
