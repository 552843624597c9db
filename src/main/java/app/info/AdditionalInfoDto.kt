package app.info

/**
 * Both fields are nullable, so either may be absent.
 */
data class AdditionalInfoDto(
    @F1.c("Level")
    val level: String?,
    @F1.c("Text")
    val text: String?
)
