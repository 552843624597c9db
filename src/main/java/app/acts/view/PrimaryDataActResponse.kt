/*
 * Gson response model for a primary act document. Each property is bound to its JSON key through
 * @SerializedName, so Kotlin names can differ from the wire names; for example, contrgentAddress
 * is read from "ObdatorAddress".
 */
package app.acts.view

import com.google.gson.annotations.SerializedName
import welrera.ru.commonapp.dataModel.ProductItem

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * When a key is absent from the JSON, the field keeps its default: an empty product list, isNew
 * true, and null for everything else.
 */
data class PrimaryDataActResponse(
    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("InvoiceId")
    val invoiceId: String? = null,

    @SerializedName("CompanyId")
    val companyId: String? = null,

    @SerializedName("DocumentType")
    val documentType: String? = null,

    @SerializedName("Products")
    val listProducts: List<ProductItem> = emptyList(),

    @SerializedName("Number")
    val numberAct: String? = null,

    @SerializedName("Date")
    val date: String? = null,

    @SerializedName("Account")
    val account: String? = null,

    @SerializedName("NdsType")
    val ndsType: String? = null,

    @SerializedName("ObdatorId")
    val obdatorId: String? = null,

    @SerializedName("ObdatorInn")
    val obdatorInn: String? = null,

    @SerializedName("ObdatorKpp")
    val obdatorKpp: String? = null,

    @SerializedName("ObdatorName")
    val obdatorName: String? = null,

    @SerializedName("ObdatorAddress")
    val contrgentAddress: String? = null,

    @SerializedName("ObdatorEmail")
    val obdatorEmail: String? = null,

    @SerializedName("LeaderSignId")
    val leaderSignId: String? = null,

    @SerializedName("BookerSignId")
    val bookerSignId: String? = null,

    @SerializedName("Comment")
    val comment: String? = null,

    @SerializedName("IsNew")
    val isNew: Boolean = true,

    @SerializedName("NdsSum")
    val ndsSum: Double? = null
)
