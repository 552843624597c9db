package app.acts.view

import com.google.gson.annotations.SerializedName
import welrera.ru.commonapp.dataModel.ProductItem

/**
 * The JSON keys come only from the SerializedName strings, so Kotlin properties can be renamed
 * freely, but editing a string changes the request format. contrgentAddress is sent as
 * ObdatorAddress. The list of bank accounts and the payment flag are not sent.
 */
data class PrimaryDataActBody(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("InvoiceId") val invoiceId: String? = null,
    @SerializedName("CompanyId") val companyId: String? = null,
    @SerializedName("DocumentType") val documentType: String? = null,
    @SerializedName("Products") val listProducts: List<ProductItem>? = null,
    @SerializedName("Number") val numberAct: String? = null,
    @SerializedName("Date") val date: String? = null,
    @SerializedName("Account") val account: String? = null,
    @SerializedName("NdsType") val ndsType: String? = null,
    @SerializedName("ObdatorId") val obdatorId: String? = null,
    @SerializedName("ObdatorInn") val obdatorInn: String? = null,
    @SerializedName("ObdatorKpp") val obdatorKpp: String? = null,
    @SerializedName("ObdatorName") val obdatorName: String? = null,
    @SerializedName("ObdatorAddress") val contrgentAddress: String? = null,
    @SerializedName("ObdatorEmail") val obdatorEmail: String? = null,
    @SerializedName("LeaderSignId") val leaderSignId: String? = null,
    @SerializedName("BookerSignId") val bookerSignId: String? = null,
    @SerializedName("Comment") val comment: String? = null,
    @SerializedName("IsNew") val isNew: Boolean = true,
    @SerializedName("NdsSum") val ndsSum: Double? = null
)
