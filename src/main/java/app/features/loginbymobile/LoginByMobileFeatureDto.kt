/*
 * Gson model holding one flag read from the JSON key Available.
 */
package app.features.loginbymobile

import com.google.gson.annotations.SerializedName

data class LoginByMobileFeatureDto(
    @SerializedName("Available")
    val available: Boolean
)
