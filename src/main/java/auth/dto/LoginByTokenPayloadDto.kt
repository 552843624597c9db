package auth.dto

import com.google.gson.annotations.SerializedName as c

/**
 * The serialized key is "SecretKey"; the field stays null unless it is set.
 */
data class LoginByTokenPayloadDto(
    @field:c("SecretKey")
    var secretKey: String? = null
)
