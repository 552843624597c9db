/*
 * Gson-mapped payload with one ShowBanner flag, which defaults to false.
 */
package app.business

import com.google.gson.annotations.SerializedName

data class SelteVia(
    @SerializedName("ShowBanner")
    val showBanner: Boolean = false,
)
