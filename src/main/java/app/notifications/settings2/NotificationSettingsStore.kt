package app.notifications.settings2

import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2
import notifications.NotificationSetting
import notifications.NotificationsSettings
import notifications.NotificationsTimeInterval

/**
 * Loads all settings at once, but saves each setting and the time interval separately.
 */
interface NotificationSettingsStore {

    fun loadNotificationsSettings(): A_2<NotificationsSettings>

    fun saveSetting(setting: NotificationSetting): b_2

    fun saveTimeSetting(timeSetting: NotificationsTimeInterval): b_2
}
