/*
 * Gson body with one Reason field, defaulting to a fixed text.
 */
package app.seltevia

import com.google.gson.annotations.SerializedName

data class DisconnectReasonDto(
    @SerializedName("Reason")
    private val reason: String = "Отключение из мобильного приложения iOS"
)
