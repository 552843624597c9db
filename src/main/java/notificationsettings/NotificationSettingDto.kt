/*
 * One notification setting read from JSON, telling whether the user may change it, which type it
 * is and whether it is active.
 */
package notificationsettings

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import welrera.ru.repository.settings.settingsDataModel.NotificationTypeAdapter

/**
 * NotificationTypeAdapter parses notificationType, not Gson's default enum handling; all three
 * fields are nullable and have no defaults.
 */
data class NotificationSettingDto(
        @SerializedName("IsPermitToChange")
        val isPermitToChange: Boolean?,
        @SerializedName("NotificationType")
        @JsonAdapter(NotificationTypeAdapter::class)
        val notificationType: NotificationType?,
        @SerializedName("IsActive")
        val isActive: Boolean?
)
