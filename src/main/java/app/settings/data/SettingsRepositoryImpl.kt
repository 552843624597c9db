/*
 * Implements NotificationSettingsRepository by forwarding each call unchanged to
 * NotificationSettingsApi. Saving a single setting or the time interval returns a Completable, and
 * loading all settings returns a Single. No caching or scheduling is added here, so subscribers
 * choose the threads and API errors pass straight through.
 */
package app.settings.data

import app.notifications.settings.NotificationSettingsApi
import app.notifications.settings.NotificationSettingsRepository
import io.reactivex.Completable
import io.reactivex.Single
import notificationsettings.NotificationSettingDto
import notificationsettings.NotificationsSettingsDto
import notificationsettings.NotificationsTimeIntervalDto

class SettingsRepositoryImpl(private val settingsApi: NotificationSettingsApi) :
    NotificationSettingsRepository {

    override fun saveNotificationSetting(setting: NotificationSettingDto): Completable =
        settingsApi.saveNotificationSetting(setting)

    override fun loadNotificationsSettings(): Single<NotificationsSettingsDto> =
        settingsApi.loadNotificationsSettings()

    override fun saveNotificationTime(timeSetting: NotificationsTimeIntervalDto): Completable =
        settingsApi.saveNotificationTime(timeSetting)
}
