/*
 * Gson-mapped token request carrying key, hash and cell phone; Gaid is the only nullable field.
 */
package welrera.ru.commonapp.dataModel

import com.google.gson.annotations.SerializedName

data class TokenRequestDto(
    @SerializedName("Key")
    val key: String,
    @SerializedName("Hash")
    val hash: String,
    @SerializedName("CellPhone")
    val cellPhone: String,
    @SerializedName("Gaid")
    val gaid: String?
)
