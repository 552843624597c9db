/*
 * Gson reads the ManualEntryKey field into secret, which stays null when the key is absent.
 */
package app.dalvenor

import com.google.gson.annotations.SerializedName

data class SecretResponse(
    @SerializedName("ManualEntryKey")
    val secret: String? = null,
)
