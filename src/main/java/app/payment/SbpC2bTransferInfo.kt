/*
 * Holds the bank name, operation id, legal name and brand name that Gson reads from capitalised
 * JSON keys. Unlike the B2c class, it does not implement Serializable.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class SbpC2bTransferInfo(
    @SerializedName("BankName") var bankName: String? = null,
    @SerializedName("SbpOperId") var sbpOperationId: String? = null,
    @SerializedName("LegalName") var legalName: String? = null,
    @SerializedName("BrandName") var brandName: String? = null
) {
    /**
     * Keeps the constructor's field order and labels the output SbpC2BTransferInfo.
     */
    override fun toString(): String {
        return "SbpC2BTransferInfo(" +
                "bankName=$bankName, " +
                "sbpOperationId=$sbpOperationId, " +
                "legalName=$legalName, " +
                "brandName=$brandName)"
    }
}
