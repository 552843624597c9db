package app.seltevia

import F1.c

/**
 * Built without arguments, the reason is always this fixed text.
 */
data class DisconnectReasonDto(
    @c("Reason")
    private val reason: String = "Отключение из мобильного приложения iOS"
)
