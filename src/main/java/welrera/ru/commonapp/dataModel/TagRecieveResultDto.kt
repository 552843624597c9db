package welrera.ru.commonapp.dataModel

import com.google.gson.annotations.SerializedName

/**
 * When the JSON omits Expired, expired stays false.
 */
data class TagRecieveResultDto(
    @SerializedName("Expired")
    val expired: Boolean = false
)
