/*
 * Gson request body carrying an image as a Base64 string under "imgBase64".
 */
package security

import com.google.gson.annotations.SerializedName

data class ChangeAvatarRequest(
    @SerializedName("imgBase64") private val imgBase64: String
)
