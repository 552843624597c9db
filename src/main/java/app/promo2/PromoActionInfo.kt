/*
 * Holds a promo title and description read by Gson from JSON keys of the same names, with empty
 * strings by default.
 */
package app.promo2

import com.google.gson.annotations.SerializedName

data class PromoActionInfo(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("description")
    val description: String = ""
) {
    override fun toString(): String {
        return "PromoActionInfo(title=$title, description=$description)"
    }
}
