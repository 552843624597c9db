/*
 * Registration request whose only field, mcc, is required and non-null.
 */
package b2b

import com.google.gson.annotations.SerializedName

data class RegisterB2BEvmeRenRequest(
        @SerializedName("Mcc")
        val mcc: String
)
