package app.comet

import com.google.gson.annotations.SerializedName
import b2b.AccountForRegistrationB2bTsp

/**
 * Comet message "B2BRetailPointStatusChanged". Null when the message has no "Data".
 */
class ApprovalPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: AccountForRegistrationB2bTsp? = null

    companion object
}
