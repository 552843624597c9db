package app.features.loginbymobile

import F1.c

/**
 * Holds a single availability flag for login by mobile.
 */
data class LoginByMobileFeatureDto(
    @c("Available")
    val available: Boolean
)
