package app.obdator.check

import com.google.gson.annotations.SerializedName as c

/**
 * Both flags default to false when a value is not supplied.
 */
data class JalsaLiaSettingsDto(
        @c("IsShowButton")
        val isShowButton: Boolean = false,
        @c("IsShowBanner")
        val isShowBanner: Boolean = false
)
