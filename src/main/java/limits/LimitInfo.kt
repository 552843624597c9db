package limits

import app.payment.TransactionsListItemDto
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One limit with its period, used amount and the first page of the operations counted against it.
 */
data class LimitInfo(
    @Expose
    @SerializedName("PeriodType")
    val periodType: String?,
    @Expose
    @SerializedName("DateFrom")
    val dateFrom: Date?,
    @Expose
    @SerializedName("DateTo")
    val dateTo: Date?,
    @Expose
    @SerializedName("Amount")
    val amount: Double?,
    @Expose
    @SerializedName("Header")
    val header: String?,
    @Expose
    @SerializedName("Next")
    val nextPageId: String?,
    @Expose
    @SerializedName("Elements")
    val elements: List<TransactionsListItemDto>?
)
