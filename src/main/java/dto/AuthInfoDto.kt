/*
 * Serializable auth payload whose code may be null and whose one_use_code flag defaults to false.
 */
package dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AuthInfoDto(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("one_use_code")
    private val oneUseCode: Boolean = false
): Serializable
