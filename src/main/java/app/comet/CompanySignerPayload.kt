package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Comet message "RemoveUserRoleInCompany". A role was taken from the user in some companies.
 */
class CompanySignerPayload protected constructor() : BasePayload() {
    /**
     * Ids of the companies the role change applies to; null when the message has none.
     */
    @SerializedName("Companies")
    val signers: List<String>? = null

    @SerializedName("IsCompanySigner")
    val isCompanySigner: Boolean = false

    companion object
}
