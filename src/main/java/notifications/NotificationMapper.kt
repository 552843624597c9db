/*
 * Converts notification settings between the API DTOs and the app's domain models with extension
 * functions, copying each field unchanged; nested lists and the time interval are converted
 * element by element through the single-setting and interval mappers.
 */
package notifications

import notificationsettings.NotificationSettingDto
import notificationsettings.NotificationsSettingsDto
import notificationsettings.NotificationsTimeIntervalDto

object NotificationMapper {
    fun NotificationSettingDto.toNotificationSetting() = NotificationSetting(
        isPermitToChange = isPermitToChange,
        notificationType = notificationType,
        isActive = isActive
    )

    fun NotificationSetting.toApiNotificationSetting() = NotificationSettingDto(
        isPermitToChange = isPermitToChange,
        notificationType = notificationType,
        isActive = isActive
    )

    /**
     * Null sms, email or push lists and a null timeInterval stay null rather than becoming empty;
     * no reverse mapper for the whole settings object is defined here.
     */
    fun NotificationsSettingsDto.toNotificationsSettings() = NotificationsSettings(
        isEmailConfirmed = isEmailConfirmed,
        sms = sms?.map { it.toNotificationSetting() },
        email = email?.map { it.toNotificationSetting() },
        push = push?.map { it.toNotificationSetting() },
        timeInterval = timeInterval?.toNotificationsTimeInterval()
    )

    fun NotificationsTimeIntervalDto.toNotificationsTimeInterval() = NotificationsTimeInterval(
        isActive = isActive,
        timeStart = timeStart,
        timeEnd = timeEnd
    )

    fun NotificationsTimeInterval.toApiTimeInterval() = NotificationsTimeIntervalDto(
        isActive = isActive,
        timeStart = timeStart,
        timeEnd = timeEnd
    )
}
