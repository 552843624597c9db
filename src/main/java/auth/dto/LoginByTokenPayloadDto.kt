package auth.dto

import F1.c

/**
 * The serialized key is "SecretKey"; the field stays null unless it is set.
 */
data class LoginByTokenPayloadDto(
    @field:c("SecretKey")
    var secretKey: String? = null
)
