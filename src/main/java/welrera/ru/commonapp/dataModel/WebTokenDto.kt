/*
 * Gson-mapped wrapper for a single token string under key Token.
 */
package welrera.ru.commonapp.dataModel

import com.google.gson.annotations.SerializedName

data class WebTokenDto(
    @SerializedName("Token")
    val token: String
)
