/*
 * Result payload for a charges request. requestId has no default and is declared non-null, while
 * Uin and Status may be absent.
 */
package app.dto

import app.sms.ResultStatus
import com.google.gson.annotations.SerializedName

data class C2GChargesResultReceivedDto(
    @SerializedName("RequestId")
    var requestId: String,
    @SerializedName("Uin")
    var uin: String? = null,
    @SerializedName("Status")
    var status: ResultStatus? = null
)
