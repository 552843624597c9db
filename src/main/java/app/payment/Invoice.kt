/*
 * Holds one invoice mapped by Gson, with each property bound to the exact JSON key in its
 * @SerializedName. Every constructor property is nullable. The class is Serializable, so whole
 * instances can pass through Java serialization.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The raw Number value is kept private in _number and is reached only through the number getter.
 */
data class Invoice(
    @SerializedName("Number")
    private val _number: String?,
    @SerializedName("Date")
    val date: String?,
    @SerializedName("ObdatorName")
    val obdatorName: String?,
    @SerializedName("ObdatorInn")
    val obdatorInn: String?,
    @SerializedName("ObdatorKpp")
    val obdatorKpp: String?,
    @SerializedName("ObdatorId")
    val obdatorId: String?,
    @SerializedName("ObdatorEmail")
    val obdatorEmail: String?,
    @SerializedName("Products")
    val products: List<Product>?,
    @SerializedName("NdsType")
    val ndsType: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("BookerName")
    val bookerName: String?,
    @SerializedName("BookerTitle")
    val bookerTitle: String?,
    @SerializedName("ObdatorAddress")
    val obdatorAddress: String?,
    @SerializedName("InvoiceId")
    val invoiceId: String?,
    @SerializedName("ClientBankAccountId")
    val bankAccountId: String?,
    @SerializedName("NeedQr")
    val needQr: Boolean?
) : Serializable {
    /**
     * Gives callers a non-null number: a missing or null Number key reads as an empty string.
     */
    val number: String
        get() = _number ?: ""

}
