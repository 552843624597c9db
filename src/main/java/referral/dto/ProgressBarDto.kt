/*
 * Progress bar data filled by Gson. Its getters turn missing text into empty strings, a missing
 * flag into false and a missing number into 0.
 */
package referral.dto

import com.google.gson.annotations.SerializedName

class ProgressBarDto {
    @SerializedName("Description")
    var description: String? = null
        get() = field ?: ""
        private set

    @SerializedName("Title")
    var title: String? = null
        get() = field ?: ""
        private set

    @SerializedName("ShowAction")
    var showAction: Boolean? = null
        get() = field ?: false
        private set

    /**
     * Gson sets this val's backing field by reflection, and the getter maps a JSON null to 0.
     */
    @SerializedName("CurrentValue")
    val currentValue: Int? = 0
        get() = field ?: 0

    @SerializedName("MaxValue")
    private val maxValue: Int? = currentValue
}
