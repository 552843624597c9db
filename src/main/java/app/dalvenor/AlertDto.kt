/*
 * Gson-mapped alert: To, Title and Message plus Allow and Cancel labels, each a non-null String in
 * Kotlin.
 */
package app.dalvenor

import com.google.gson.annotations.SerializedName

data class AlertDto(
    @SerializedName("To")
    val to: String,

    @SerializedName("Title")
    val title: String,

    @SerializedName("Message")
    val message: String,

    @SerializedName("Allow")
    val allow: String,

    @SerializedName("Cancel")
    val cancel: String,
)
