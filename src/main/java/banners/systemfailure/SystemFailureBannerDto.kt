package banners.systemfailure

import com.google.gson.annotations.SerializedName as c
import app.notifications.NotificationType

/**
 * All three fields are non-null.
 */
data class SystemFailureBannerDto(
    @c("Id") val bannerId: String,
    @c("Type") val type: NotificationType,
    @c("Text") val text: String
)
