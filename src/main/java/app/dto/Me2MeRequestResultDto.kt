/*
 * Request result read with lowercase JSON keys. amount is a Double, and date becomes a
 * java.util.Date according to the date settings of the Gson instance in use. The keys sbpOperId
 * and pam map to sbpOperationId and clientPAM. status uses the lowercase names of OperationStatus.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Me2MeRequestResultDto(
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("sbpOperId")
    var sbpOperationId: String? = null,
    @SerializedName("bankName")
    var bankName: String? = null,
    @SerializedName("date")
    var date: Date? = null,
    @SerializedName("pam")
    var clientPAM: String? = null,
    @SerializedName("operationId")
    var operationId: String? = null,
    @SerializedName("status")
    var status: OperationStatus? = null
)
