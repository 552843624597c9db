/*
 * Groups notification settings by channel (SMS, email and push), together with an email-confirmed
 * flag and a time interval.
 */
package notificationsettings

import com.google.gson.annotations.SerializedName

/**
 * All fields are mutable and default to null, so a missing channel gives a null list, not an empty
 * one.
 */
data class NotificationsSettingsDto(
        @SerializedName("IsEmailConfirmed")
        var isEmailConfirmed: Boolean? = null,
        @SerializedName("Sms")
        var sms: List<NotificationSettingDto>? = null,
        @SerializedName("Email")
        var email: List<NotificationSettingDto>? = null,
        @SerializedName("Push")
        var push: List<NotificationSettingDto>? = null,
        @SerializedName("TimeInterval")
        var timeInterval: NotificationsTimeIntervalDto? = null
)
