/*
 * Gson maps LegalName into sbpName and BrandName into sndTspName, so those property names differ
 * from their JSON keys.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class SbpCashbackTransferInfo (
    @SerializedName("BankName") var bankName: String? = null,
    @SerializedName("SbpOperId") var sbpOperId: String? = null,
    @SerializedName("LegalName") var sbpName: String? = null,
    @SerializedName("BrandName") var sndTspName: String? = null
    )
