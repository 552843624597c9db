/*
 * Declares the remote notification-settings calls: two Completable saves, one for a single setting
 * and one for a time interval, and a Single that loads all settings.
 */
package app.notifications.settings

import io.reactivex.Single
import io.reactivex.Completable
import notificationsettings.NotificationSettingDto
import notificationsettings.NotificationsSettingsDto
import notificationsettings.NotificationsTimeIntervalDto

interface NotificationSettingsApi {

    fun saveNotificationSetting(setting: NotificationSettingDto): Completable

    fun saveNotificationTime(timeSetting: NotificationsTimeIntervalDto): Completable

    fun loadNotificationsSettings(): Single<NotificationsSettingsDto>
}
