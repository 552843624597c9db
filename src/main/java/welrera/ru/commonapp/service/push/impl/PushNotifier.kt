/*
 * Builds and posts a system notification that opens the given intent when tapped. The title falls
 * back to a default string when the intent carries no uniqueKey extra, or an empty one. The text
 * is shown in expandable big-text style. The notification id and the pending-intent request code
 * are the same time-derived number.
 */
package welrera.ru.commonapp.service.push.impl

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import app.resources.DrawableRes2
import app.resources.ResIdsSingle
import app.resources.ResourceIds2
import java.util.Date
import welrera.ru.commonapp.service.push.PushNotificator

class PushNotifier(private val appContext: Context) : PushNotificator {

    override fun showNotification(intent: Intent, messageText: String?, messageTitle: String) {
        // Current time in milliseconds truncated to Int, then reduced to its remainder by 1000; a
        // new notification whose id matches one still shown replaces it.
        val notificationId = Date().time.toInt() % 1000
        val uniqueKey = intent.getStringExtra("uniqueKey") ?: ""
        // Using the id as the request code keeps distinct pending intents apart, and
        // FLAG_UPDATE_CURRENT replaces the extras of a matching one.
        val pendingIntent = PendingIntent.getActivity(
                appContext,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager = appContext.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannelId = appContext.getString(ResourceIds2.notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(appContext, notificationChannelId)
                .setSmallIcon(DrawableRes2.notification_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(appContext.resources, ResIdsSingle.notification_large_icon))
                .setContentTitle(titleByUniqueKey(uniqueKey, messageTitle))
                .setContentText(messageText)
                .setAutoCancel(true)
                .setSound(sound)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationManager.notify(notificationId,
                NotificationCompat.BigTextStyle(notificationBuilder).bigText(messageText).build())
    }

    private fun titleByUniqueKey(key: String, originalTitle: String): CharSequence {
        return if (key.isEmpty())
            appContext.getString(ResourceIds2.notification_default_title)
        else
            originalTitle
    }

}
