/*
 * Gson-mapped response with one Should flag, which is false unless the JSON sets it.
 */
package app.dalvenor

import com.google.gson.annotations.SerializedName

data class AttemptAuthResponse(
    @SerializedName("Should")
    val should: Boolean = false,
)
