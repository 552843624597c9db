/*
 * Creates the notification-settings repository as a SettingsRepositoryImpl wrapped around the
 * given NotificationSettingsApi.
 */
package app.notifications.settings

import app.settings.data.SettingsRepositoryImpl

class NotificationSettingsRepositoryFactory {

    fun createRepository(settingsApi: NotificationSettingsApi) : NotificationSettingsRepository {
        return SettingsRepositoryImpl(settingsApi)
    }
}
