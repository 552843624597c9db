package app.notifications.settings

import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2
import notificationsettings.NotificationSettingDto
import notificationsettings.NotificationsSettingsDto
import notificationsettings.NotificationsTimeIntervalDto

/**
 * Network contract for reading and changing notification settings.
 */
interface NotificationSettingsApi {

    /**
     * Completes once one changed setting is saved; errors come through the stream.
     */
    fun saveNotificationSetting(setting: NotificationSettingDto): b_2

    /**
     * Saves the allowed notification time interval.
     */
    fun saveNotificationTime(timeSetting: NotificationsTimeIntervalDto): b_2

    fun loadNotificationsSettings(): A_2<NotificationsSettingsDto>
}
