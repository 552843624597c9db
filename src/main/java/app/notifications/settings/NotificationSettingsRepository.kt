/*
 * Mirrors NotificationSettingsApi method for method as the repository layer; both saves complete
 * without a value, and the load emits the whole settings DTO.
 */
package app.notifications.settings

import io.reactivex.Single
import io.reactivex.Completable
import notificationsettings.NotificationSettingDto
import notificationsettings.NotificationsSettingsDto
import notificationsettings.NotificationsTimeIntervalDto

interface NotificationSettingsRepository {

    fun saveNotificationSetting(setting: NotificationSettingDto): Completable

    fun saveNotificationTime(timeSetting: NotificationsTimeIntervalDto): Completable

    fun loadNotificationsSettings(): Single<NotificationsSettingsDto>
}
