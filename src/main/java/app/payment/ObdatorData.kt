/*
 * Describes one party and its bank details as Gson reads them from JSON. As a data class it gets
 * equals, hashCode, toString, copy and componentN from all eleven constructor properties, and it
 * also implements Serializable. The id, short name, address, bank name, account name and SWIFT
 * code may be null, while the rest are declared non-null.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ObdatorData(
    @SerializedName(value = "ObdatorId")
    val obdatorId: String? = null,

    @SerializedName(value = "ObdatorKpp")
    val obdatorKpp: String,

    @SerializedName(value = "ObdatorName")
    val obdatorName: String,

    @SerializedName(value = "ObdatorInn")
    val obdatorInn: String,

    @SerializedName(value = "ObdatorBankAccountNumber")
    val obdatorBankAccountNumber: String,

    @SerializedName(value = "ObdatorBankAccountName")
    val obdatorBankAccountName: String? = null,

    @SerializedName(value = "ObdatorBankName")
    val obdatorBankName: String? = null,

    @SerializedName(value = "ObdatorBankBic")
    val obdatorBankBic: String,

    @SerializedName(value = "ObdatorShortName")
    val obdatorShortName: String? = null,

    @SerializedName(value = "ObdatorFullAddress")
    val obdatorFullAddress: String? = null,

    /**
     * Бик иностранного банка
     */
    @SerializedName(value = "ObdatorBankSwift")
    val obdatorBankSwift: String? = null
): Serializable
