/*
 * Status-change payload carrying a B2BEvmeRenStatus, an EvmeRenId and a RequestId. All three
 * fields are nullable and default to null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class B2BEvmeRenStatusChangedDto(
    @SerializedName("Status")
    val status: B2BEvmeRenStatus? = null,
    @SerializedName("EvmeRenId")
    val evmeRenId: String? = null,
    @SerializedName("RequestId")
    val requestId: String? = null
)
