/*
 * Gson reads the bank name and BIC from the BankName and BankBic keys, and both may be null.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class A2cTransferInfo (
    @SerializedName("BankName") val bankName: String? = null,
    @SerializedName("BankBic") val bankBic: String? = null
) : Serializable
