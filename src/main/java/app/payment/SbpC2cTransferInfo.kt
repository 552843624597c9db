/*
 * Holds both sides of a C2c transfer, the sender's name and phone next to the receiver's name and
 * phone, plus a bank name and an operation id, read by Gson from capitalised JSON keys.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * All six fields are mutable and default to null, so an instance can be built empty and filled in
 * field by field.
 */
data class SbpC2cTransferInfo(
    @SerializedName("BankName") var bankName: String? = null,
    @SerializedName("ReceiverFio") var receiverFio: String? = null,
    @SerializedName("ReceiverPhone") var receiverPhone: String? = null,
    @SerializedName("SbpOperId") var sbpOperationId: String? = null,
    @SerializedName("SenderName") var senderName: String? = null,
    @SerializedName("SenderPhone") var senderPhone: String? = null
) {

    override fun toString(): String {
        return "SbpC2CTransferInfo(" +
                "bankName=$bankName, " +
                "receiverFio=$receiverFio, " +
                "receiverPhone=$receiverPhone, " +
                "sbpOperationId=$sbpOperationId, " +
                "senderName=$senderName, " +
                "senderPhone=$senderPhone)"
    }
}
