/*
 * Error payload with a title, a description and a list of ListActions. The JSON key for
 * description is "descr".
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ErrorInfoSbpC2CTransaction(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("descr")
    var description: String? = null,
    @SerializedName("actions")
    var actions: MutableList<ListActions>? = null
)
