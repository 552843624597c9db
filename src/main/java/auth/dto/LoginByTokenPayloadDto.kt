/*
 * Gson payload that carries a nullable secret key, written to and read from the backing field
 * under the JSON name "SecretKey".
 */
package auth.dto

import com.google.gson.annotations.SerializedName

data class LoginByTokenPayloadDto(
    @field:SerializedName("SecretKey")
    var secretKey: String? = null
)
