/*
 * Two display flags read from JSON, each staying false when its key is absent.
 */
package app.obdator.check

import com.google.gson.annotations.SerializedName

data class JalsaLiaSettingsDto(
        @SerializedName("IsShowButton")
        val isShowButton: Boolean = false,
        @SerializedName("IsShowBanner")
        val isShowBanner: Boolean = false
)
