/*
 * Refund contract with an amount, a creation Date and a status; none of the three is nullable or
 * has a default.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class SbpRefundContractDto(
    @SerializedName("Amount") var amount: Double,
    @SerializedName("Created") var created: Date,
    @SerializedName("Status") var status: String
) : Serializable {}
