/*
 * One referral step parsed by Gson, with its text, a button flag and a raw type string that
 * getActionType turns into a ReferralAction.
 */
package referral.dto

import com.google.gson.annotations.SerializedName

class StepDto {
    @SerializedName("Text")
    var text: String? = null
        get() = field ?: ""
        private set

    @SerializedName("Type")
    private var type: String? = null

    @SerializedName("ShowButton")
    var showButton: Boolean? = null
        get() = field ?: false
        private set

    /**
     * When the type is missing, the lookup in fromType finds no match and returns NONE.
     */
    private val typeName: String
        get() = type ?: ""

    fun getActionType(): ReferralAction = ReferralAction.fromType(typeName)
}
