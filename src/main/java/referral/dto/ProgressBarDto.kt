package referral.dto

import com.google.gson.annotations.SerializedName as c

class ProgressBarDto {
    @c("Description")
    var description: String? = null
        get() = field ?: ""
        private set

    @c("Title")
    var title: String? = null
        get() = field ?: ""
        private set

    @c("ShowAction")
    var showAction: Boolean? = null
        get() = field ?: false
        private set

    @c("CurrentValue")
    val currentValue: Int? = 0
        get() = field ?: 0

    /**
     * Starts as currentValue at construction, which is 0, unless deserialization overwrites the
     * field.
     */
    @c("MaxValue")
    private val maxValue: Int? = currentValue
}
