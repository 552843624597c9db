/*
 * Holds SBP operation details read by Gson. Every field is a nullable, mutable String with a null
 * default.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * sbpOperId and sbpOperIdForRefund come from separate keys. SndTspName and SbpName are read here
 * under their own names, not as BrandName or LegalName.
 */
data class SbpOperationInfo(
    @SerializedName("SbpOperId") var sbpOperId: String? = null,
    @SerializedName("SbpOperIdForRefund") var sbpOperIdForRefund: String? = null,
    @SerializedName("SbpOperType") var sbpOperType: String? = null,
    @SerializedName("SbpQrcId") var sbpQrcId: String? = null,
    @SerializedName("SndTspName") var sndTspName: String? = null,
    @SerializedName("SbpName") var sbpName: String? = null,
    @SerializedName("SbpBankBic") var sbpBankBic: String? = null,
    @SerializedName("BankName") var bankName: String? = null,
    @SerializedName("SbpPhone") var sbpPhone: String? = null
) {}
