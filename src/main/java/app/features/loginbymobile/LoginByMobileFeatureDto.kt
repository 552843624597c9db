package app.features.loginbymobile

import com.google.gson.annotations.SerializedName as c

/**
 * Holds a single availability flag for login by mobile.
 */
data class LoginByMobileFeatureDto(
    @c("Available")
    val available: Boolean
)
