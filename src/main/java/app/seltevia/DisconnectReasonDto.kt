package app.seltevia

import com.google.gson.annotations.SerializedName as c

/**
 * Built without arguments, the reason is always this fixed text.
 */
data class DisconnectReasonDto(
    @c("Reason")
    private val reason: String = "Отключение из мобильного приложения iOS"
)
