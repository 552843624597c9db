/*
 * Declares reactive access to notification settings. Loading emits the full settings once as a
 * Single, and each save returns a Completable that signals completion or error.
 */
package app.notifications.settings2

import io.reactivex.Single
import io.reactivex.Completable
import notifications.NotificationSetting
import notifications.NotificationsSettings
import notifications.NotificationsTimeInterval

interface NotificationSettingsStore {

    fun loadNotificationsSettings(): Single<NotificationsSettings>

    fun saveSetting(setting: NotificationSetting): Completable

    fun saveTimeSetting(timeSetting: NotificationsTimeInterval): Completable
}
