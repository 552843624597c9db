/*
 * Holds transfer details that Gson reads from JSON: bank, legal and brand names, an operation id
 * and a total tax amount. All are nullable and each has a getter. Equality, hash and text form
 * cover all five fields.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class SbpB2BTransferInfo {
    @SerializedName("BankName")
    private var bankName: String? = null

    /**
     * The JSON key is SbpOperId, but the field and its getter use sbpOperationId, so a rename on
     * either side must keep the annotation in step.
     */
    @SerializedName("SbpOperId")
    private var sbpOperationId: String? = null

    @SerializedName("LegalName")
    private var legalName: String? = null

    @SerializedName("BrandName")
    private var brandName: String? = null

    /**
     * Read as a Double, so the amount is a binary floating-point value; null means the key was
     * absent or null in the JSON.
     */
    @SerializedName("TotalTaxAmount")
    private var totalTaxAmount: Double? = null

    fun getBankName(): String? {
        return bankName
    }

    fun getBrandName(): String? {
        return brandName
    }

    fun getLegalName(): String? {
        return legalName
    }

    fun getSbpOperationId(): String? {
        return sbpOperationId
    }

    fun getTotalTaxAmount(): Double? {
        return totalTaxAmount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpB2BTransferInfo) return false

        if (bankName != other.bankName) return false
        if (sbpOperationId != other.sbpOperationId) return false
        if (legalName != other.legalName) return false
        if (brandName != other.brandName) return false
        if (totalTaxAmount != other.totalTaxAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bankName?.hashCode() ?: 0
        result = 31 * result + (sbpOperationId?.hashCode() ?: 0)
        result = 31 * result + (legalName?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (totalTaxAmount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SbpB2BTransferInfo(bankName=$bankName, sbpOperationId=$sbpOperationId, legalName=$legalName, brandName=$brandName, totalTaxAmount=$totalTaxAmount)"
    }
}
