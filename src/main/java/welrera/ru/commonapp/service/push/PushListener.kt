/*
 * Contract for push delivery: a notification-permission check, incoming data maps and refreshed
 * device tokens.
 */
package welrera.ru.commonapp.service.push

import android.content.Context

interface PushListener {
    /** Включены ли уведомления приложения */
    fun isNotificationsEnabled(context: Context): Boolean

    fun onMessageReceived(context: Context, data: Map<String, String>)

    fun onNewToken(token: String)
}
