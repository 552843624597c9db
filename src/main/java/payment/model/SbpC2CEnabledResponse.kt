package payment.model

import com.google.gson.annotations.SerializedName

/**
 * Null means the key was absent, which is different from an explicit false.
 */
data class SbpC2CEnabledResponse(
    /**
     * Включён флаг СБП
     * true - Включен
     * false - Выключен
     */
    @SerializedName("IsEnabled")
    val isFeatureEnabled : Boolean?=null
)
