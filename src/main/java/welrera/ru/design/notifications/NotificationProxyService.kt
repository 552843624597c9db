/*
 * A started service that acts as a relay for a notification tap. It optionally cancels a
 * notification by id and then fires a target PendingIntent, both read from the starting intent's
 * extras.
 */
package welrera.ru.design.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder

class NotificationProxyService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val notificationIdToCancel = intent.getIntExtra(EXT_NOTIFICATION_ID, 0)
            // An id of zero is treated as no id, because zero is also the default returned when
            // the extra is missing.
            if (notificationIdToCancel != 0) {
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(notificationIdToCancel)
            }
            intent.getParcelableExtra<PendingIntent>(EXT_TARGET_PENDING_INTENT)?.send()
        }
        // The service is not recreated after being killed, because each start is a one-shot relay.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val EXT_NOTIFICATION_ID = "EXT_NOTIFICATION_ID"
        private const val EXT_TARGET_PENDING_INTENT = "EXT_TARGET_PENDING_INTENT"
    }
}
