/*
 * Implements NotificationSettingsApi by forwarding each load or save call directly to
 * ApiRepository.
 */
package services.repository

import app.network2.ApiRepository
import app.notifications.settings.NotificationSettingsApi
import io.reactivex.Completable
import io.reactivex.Single
import notificationsettings.NotificationSettingDto
import notificationsettings.NotificationsSettingsDto
import notificationsettings.NotificationsTimeIntervalDto

class NotificationSettingsRepositoryImpl(private val apiServices: ApiRepository) :
    NotificationSettingsApi {
    /**
     * Saves one setting at a time; the Completable signals only success or failure.
     */
    override fun saveNotificationSetting(setting: NotificationSettingDto): Completable {
        return apiServices.saveNotificationSettings(setting)
    }

    /**
     * Loads all notification settings as a single DTO.
     */
    override fun loadNotificationsSettings(): Single<NotificationsSettingsDto> {
        return apiServices.loadNotificationsSettings()
    }

    /**
     * Saves the notification time interval separately from the individual settings.
     */
    override fun saveNotificationTime(timeSetting: NotificationsTimeIntervalDto): Completable {
        return apiServices.saveNotificationTime(timeSetting)
    }
}
