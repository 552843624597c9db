/*
 * Payment bundle made of a base PaidInfo and an optional list of additional ones.
 */
package company

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaidBundle(
        @SerializedName("Base") var base: PaidInfo? = null,
        @SerializedName("Additional") var additionalList: ArrayList<PaidInfo>? = null
) : Serializable
