/*
 * Reacts to an invite-friends push by logging an analytics event, then posting a notification.
 * Tapping it opens the invite-friends screen, and the push alert is the notification text.
 */
package push.actions

import android.content.Context
import app.analytics6.CommandListener
import app.contacts2.OpenedLayerEvent
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.commonapp.service.push.PushNotificator
import welrera.ru.commonapp.ui.invitefriend.InviteFriendsFragment

class InviteFriendsAction(
    pushMessage: PushMessage,
    private val analyticsTracker: CommandListener,
    private val appContext: Context,
    private val notificator: PushNotificator
) : PushAction(pushMessage) {

    override fun handle() {
        // The event is logged when the push arrives, whether or not the user later taps the
        // notification.
        analyticsTracker.onCommand(OpenedLayerEvent(OpenedLayerEvent.OpenSource.PUSH))
        val intent = InviteFriendsFragment.createIntent(appContext)
        notificator.showNotification(intent, pushMessage.alert)
    }
}
