/*
 * Holds payee bank and tax details as optional strings, each serialised by Gson under its
 * annotated key.
 */
package app.commission2

import com.google.gson.annotations.SerializedName

/**
 * All fifteen properties are nullable and default to null, so any subset can be given by name and
 * a no-arg constructor exists; TaxDocDate stays an unparsed string.
 */
data class Receiver(
    @SerializedName("Inn")
    val inn: String? = null,
    @SerializedName("Kpp")
    val kpp: String? = null,
    @SerializedName("Bik")
    val bik: String? = null,
    @SerializedName("AccountNumber")
    val accountNumber: String? = null,
    @SerializedName("CorrAccountNumber")
    val corrAccountNumber: String? = null,
    @SerializedName("Oktmo")
    val oktmo: String? = null,
    @SerializedName("Kbk")
    val kbk: String? = null,
    @SerializedName("OperType")
    val operType: String? = null,
    @SerializedName("Uin")
    val uin: String? = null,
    @SerializedName("Ground")
    val ground: String? = null,
    @SerializedName("Stat")
    val stat: String? = null,
    @SerializedName("TaxDocDate")
    val taxDocDate: String? = null,
    @SerializedName("TaxDocNum")
    val taxDocNum: String? = null,
    @SerializedName("TaxType")
    val taxType: String? = null,
    @SerializedName("Tax")
    val tax: String? = null
)
