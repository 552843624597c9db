/*
 * Search request body holding one optional Uin, null by default.
 */
package app.c2g

import com.google.gson.annotations.SerializedName

data class C2gSearchRequest(
    @SerializedName("Uin") val uin: String? = null
)
