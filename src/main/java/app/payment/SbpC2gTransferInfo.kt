/*
 * Models C2g payment data as Gson reads it: the Uin, UniqueOperationId and SbpOperId identifiers,
 * the receiver name, and parallel Pam and Inn values for a third person and for the sender.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * isThirdPersonPayment is a nullable Boolean with three states: true, false, or null when the key
 * is absent. Nothing requires the ThirdPerson fields when it is true, and only the third person
 * has a Kpp.
 */
data class SbpC2gTransferInfo(
    @SerializedName("Uin") var uin: String? = null,
    @SerializedName("UniqueOperationId") var uniqueOperationId: String? = null,
    @SerializedName("SbpOperId") var sbpOperId: String? = null,
    @SerializedName("ReceiverName") var receiverName: String? = null,
    @SerializedName("IsThirdPersonPayment") var isThirdPersonPayment: Boolean? = null,
    @SerializedName("ThirdPersonPam") var thirdPersonPam: String? = null,
    @SerializedName("ThirdPersonInn") var thirdPersonInn: String? = null,
    @SerializedName("ThirdPersonKpp") var thirdPersonKpp: String? = null,
    @SerializedName("SenderPam") var senderPam: String? = null,
    @SerializedName("SenderInn") var senderInn: String? = null
) {

    /**
     * Prints all ten fields in declaration order under SbpC2GTransferInfo.
     */
    override fun toString(): String {
        return "SbpC2GTransferInfo(" +
                "uin=$uin, " +
                "uniqueOperationId=$uniqueOperationId, " +
                "sbpOperId=$sbpOperId, " +
                "receiverName=$receiverName, " +
                "isThirdPersonPayment=$isThirdPersonPayment, " +
                "thirdPersonPam=$thirdPersonPam, " +
                "thirdPersonInn=$thirdPersonInn, " +
                "thirdPersonKpp=$thirdPersonKpp, " +
                "senderPam=$senderPam, " +
                "senderInn=$senderInn)"
    }
}
