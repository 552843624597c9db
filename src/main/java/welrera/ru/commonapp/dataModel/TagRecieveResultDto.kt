/*
 * Gson-mapped Expired flag; defaults to false when constructed without arguments.
 */
package welrera.ru.commonapp.dataModel

import com.google.gson.annotations.SerializedName

data class TagReceiveResultDto(
    @SerializedName("Expired")
    val expiredState: Boolean = false
)
