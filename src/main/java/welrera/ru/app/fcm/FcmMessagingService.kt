package welrera.ru.app.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import di.push.getFcmInjector
import javax.inject.Inject
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager
import welrera.ru.commonapp.service.push.PushListener

/**
 * Receives Firebase Cloud Messaging pushes and tokens. The system creates the service, so its
 * members are filled from the application's FcmServiceInjector in onCreate. A push that the
 * Galvenor SDK recognises as its own is handled there; every other push goes to the app's
 * PushListener.
 */
class FcmMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var pushListener: PushListener

    @Inject
    lateinit var galvenorManager: GalvenorManager

    override fun onCreate() {
        super.onCreate()
        getFcmInjector().inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        if (!galvenorManager.handlePushMessage(data)) {
            pushListener.onMessageReceived(this, data)
        }
    }

    override fun onNewToken(token: String) {
        galvenorManager.setPushToken(token)
        pushListener.onNewToken(token)
    }
}
