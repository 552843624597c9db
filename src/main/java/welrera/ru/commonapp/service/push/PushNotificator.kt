/*
 * Shows a notification for an intent; title defaults to empty.
 */
package welrera.ru.commonapp.service.push

import android.content.Intent

interface PushNotificator {
    fun showNotification(intent: Intent, messageText: String?, messageTitle: String = "")
}
