/*
 * Holds one transaction from the Elements list of LorriRioTransactionsResponseDto. The JSON key
 * "State" fills the status property. Both dates are parsed by DateAdapter instead of Gson's
 * default date handling. Every field except id is nullable, so amounts, dates, currency and masks
 * may be absent. Gson sets fields reflectively, so it does not enforce the non-null type of id.
 */
package app.lorririo.dto

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.welrera.core.network.adapters.DateAdapter

data class LorriRioTransactionDto(
        @SerializedName("Id")
        var id: String,
        @SerializedName("State")
        var status: String?,
        @SerializedName("Description")
        var description: String?,
        @SerializedName("InvoiceAmount")
        var invoiceAmount: Double?,
        @SerializedName("InvoiceDate")
        @JsonAdapter(DateAdapter::class)
        var invoiceDate: Date?,
        @SerializedName("Currency")
        var currency: String?,
        @SerializedName("RefundedAmount")
        var refundedAmount: Double?,
        @SerializedName("RefundedDate")
        @JsonAdapter(DateAdapter::class)
        var refundedDate: Date?,
        @SerializedName("EvmeRenName")
        var evmeRenName: String?,
        @SerializedName("PanMask")
        var panMask: String?,
        @SerializedName("AccountMask")
        var accountMask: String?
)
