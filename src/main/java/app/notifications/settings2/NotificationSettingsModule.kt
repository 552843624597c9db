/*
 * Supplies the NotificationSettingsStore interface as an implementation from the notification
 * package, built over the given settings repository.
 */
package app.notifications.settings2

import notification.NotificationSettingsStore as NotificationSettingsStoreImpl
import app.notifications.settings.NotificationSettingsRepository

class NotificationSettingsModule {

    fun provideNotificationSettingsStore(
        settingsRepository: NotificationSettingsRepository
    ): NotificationSettingsStore {
        // The import alias keeps the implementation apart from the interface of the same name.
        return NotificationSettingsStoreImpl(settingsRepository)
    }
}
