/*
 * Gson fills these nullable fields from JSON keys such as ReceiverPhone and SbpOperId, and any key
 * missing from the payload leaves its field at the null default.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SbpB2cTransferInfo(
    @SerializedName("ReceiverPhone") var receiverPhone: String? = null,
    @SerializedName("ReceiverFio") var receiverFio: String? = null,
    @SerializedName("BankName") var bankName: String? = null,
    @SerializedName("SbpOperId") var sbpOperationId: String? = null
) : Serializable {

    /**
     * Replaces the generated toString and prints all four fields under the label
     * SbpB2CTransferInfo.
     */
    override fun toString(): String {
        return "SbpB2CTransferInfo(" +
                "receiverPhone=$receiverPhone, " +
                "receiverFio=$receiverFio, " +
                "bankName=$bankName, " +
                "sbpOperationId=$sbpOperationId)"
    }
}
