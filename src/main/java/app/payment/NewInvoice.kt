/*
 * Describes a newly created invoice for Gson. Unlike Invoice, Date is a java.util.Date, so its
 * text form follows the date format Gson is set up with.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * productsCount and documents are the only non-nullable properties.
 */
data class NewInvoice(
    @SerializedName("InvoiceId")
    val invoiceId: String?,
    @SerializedName("BankAccountId")
    val bankAccountId: String?,
    @SerializedName("Number")
    val number: String?,
    @SerializedName("Date")
    val date: Date?,
    @SerializedName("ObdatorEmail")
    val obdatorEmail: String?,
    @SerializedName("ObdatorId")
    val obdatorId: String?,
    @SerializedName("ObdatorInn")
    val obdatorInn: String?,
    @SerializedName("ObdatorKpp")
    val obdatorKpp: String?,
    @SerializedName("ProductsCount")
    val productsCount: Int,
    @SerializedName("NdsType")
    val ndsType: String?,
    @SerializedName("Documents")
    val documents: List<DocumentAct>
)
