/*
 * Gson model of a reply that only reports whether a search is active.
 */
package app.c2g

import com.google.gson.annotations.SerializedName

data class C2gGetInfoResponse(
    @SerializedName("HasActiveSearch")
    val hasActiveSearch: Boolean
)
