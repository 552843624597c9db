/*
 * Adapts NotificationSettingsRepository to the settings2 store interface. Values are converted
 * between app notification models and API DTOs using NotificationMapper extension functions. Saves
 * pass the converted value to the repository and return its Completable unchanged, while loading
 * maps the repository's DTO through SettingsMapper.
 */
package notification

import app.notifications.settings.NotificationSettingsRepository
import io.reactivex.Completable
import io.reactivex.Single
import notifications.NotificationMapper
import notifications.NotificationSetting
import notifications.NotificationsSettings
import notifications.NotificationsTimeInterval
import notificationsettings.NotificationsSettingsDto

class NotificationSettingsStore(
    private val settingsRepository: NotificationSettingsRepository
) : app.notifications.settings2.NotificationSettingsStore {

    /**
     * A function object, so map can take it directly; with brings NotificationMapper's extension
     * functions into scope.
     */
    private object SettingsMapper : (NotificationsSettingsDto) -> NotificationsSettings {
        override fun invoke(dto: NotificationsSettingsDto): NotificationsSettings {
            return with(NotificationMapper) { dto.toNotificationsSettings() }
        }
    }

    override fun saveTimeSetting(timeSetting: NotificationsTimeInterval): Completable {
        return settingsRepository.saveNotificationTime(with(NotificationMapper) { timeSetting.toApiTimeInterval() })
    }

    override fun saveSetting(setting: NotificationSetting): Completable {
        return settingsRepository.saveNotificationSetting(with(NotificationMapper) { setting.toApiNotificationSetting() })
    }

    override fun loadNotificationsSettings(): Single<NotificationsSettings> {
        // The conversion runs on each emitted DTO, and an exception thrown while mapping becomes
        // the error of the returned Single.
        return settingsRepository.loadNotificationsSettings().map(SettingsMapper)
    }
}
