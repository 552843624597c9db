/*
 * Gson model of a system failure banner; the capitalised JSON keys Id, Type and Text fill these
 * properties.
 */
package banners.systemfailure

import com.google.gson.annotations.SerializedName
import app.notifications.NotificationType

data class SystemFailureBannerDto(
    @SerializedName("Id") val bannerId: String,
    @SerializedName("Type") val type: NotificationType,
    @SerializedName("Text") val text: String
)
