package app.comet

import com.google.gson.annotations.SerializedName
import app.dto.B2BEvmeRenStatusChangedDto

/**
 * Comet message "B2BRetailPointStatusChanged". Null when the message has no "Data".
 */
class ApprovalPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: B2BEvmeRenStatusChangedDto? = null

    companion object
}
