package app.notifications.settings

import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2
import notificationsettings.NotificationSettingDto
import notificationsettings.NotificationsSettingsDto
import notificationsettings.NotificationsTimeIntervalDto

/**
 * Repository over NotificationSettingsApi with the same three operations.
 */
interface NotificationSettingsRepository {

    /**
     * Completes once the setting is saved; errors come through the stream.
     */
    fun saveNotificationSetting(setting: NotificationSettingDto): b_2

    fun saveNotificationTime(timeSetting: NotificationsTimeIntervalDto): b_2

    fun loadNotificationsSettings(): A_2<NotificationsSettingsDto>
}
