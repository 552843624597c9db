/*
 * Gson model of a status reply; absent keys leave fields null.
 */
package belritra.dto

import com.google.gson.annotations.SerializedName as c
import java.util.Date

data class BelriTraStatusDto(
    @c("Status") val status: String? = null,
    @c("SuspendDate") val suspendDate: Date? = null
)
