/*
 * Receiver details nested in CalculateCommissionMultiCometRequest, where every field is an
 * optional string under the server's key name. The taxType property is written under the
 * TaxDocType key, so its Kotlin and JSON names differ, and tax document dates and numbers stay
 * unparsed strings.
 */
package app.commission2

import com.google.gson.annotations.SerializedName

data class CommissionCalcReceiverDto(
    @SerializedName("Inn") private val inn: String? = null,
    @SerializedName("Kpp") private val kpp: String? = null,
    @SerializedName("Bik") private val bik: String? = null,
    @SerializedName("AccountNumber") private val accountNumber: String? = null,
    @SerializedName("Oktmo") private val oktmo: String? = null,
    @SerializedName("Uin") private val uin: String? = null,
    @SerializedName("TaxDocDate") private val taxDocDate: String? = null,
    @SerializedName("TaxDocNum") private val taxDocNum: String? = null,
    @SerializedName("TaxDocType") private val taxType: String? = null,
    @SerializedName("Tax") private val tax: String? = null
)
