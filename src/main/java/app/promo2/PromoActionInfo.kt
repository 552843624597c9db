package app.promo2

import com.google.gson.annotations.SerializedName as c

/**
 * Both fields default to an empty string and are non-null in Kotlin.
 */
data class PromoActionInfo(
    @c("title")
    val title: String = "",

    @c("description")
    val description: String = ""
) {
    override fun toString(): String {
        return "PromoActionInfo(title=$title, description=$description)"
    }
}
