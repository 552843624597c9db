/*
 * Receives push callbacks and turns each non-empty data map into a PushMessage, which the mapper
 * turns into an action for the executor. Dependencies are injected in the constructor, so every
 * lateinit field is set before any callback runs. New tokens go straight to the device token
 * store.
 */
package welrera.ru.commonapp.service.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.di2.ComponentRegistry
import logging.debug
import welrera.ru.commonapp.core.DeviceTokenStore
import push.mapper.PushMessageMapper
import javax.inject.Inject

class PushMessagingService : PushListener {
    @Inject
    lateinit var commandFactory: PushMessageMapper

    @Inject
    lateinit var pushSession: FcmTokenManager

    @Inject
    lateinit var pushCommandExecutor: PushCommandExecutor

    @Inject
    lateinit var deviceTokenProvider: DeviceTokenStore

    init {
        // Компонент создаётся фабрикой, зарегистрированной под именем класса компонента
        val registry = ComponentRegistry.getInstance()
        // A missing factory throws IllegalStateException, so construction fails instead of leaving
        // fields uninitialized.
        val factory = registry.factories[PushMessagingComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${PushMessagingComponent::class.java.name} not registered")
        (registry.create(factory) as PushMessagingComponent).inject(this)
    }

    /**
     * Reads the system setting directly; onMessageReceived relies on pushSession's own check
     * instead.
     */
    override fun isNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    override fun onMessageReceived(context: Context, data: Map<String, String>) {
        // When this check is false, the message is dropped without any logging.
        if (pushSession.areNotificationsEnabled2(context)) {
            if (data.isNotEmpty()) {
                debug(this, "MessagingService. onMessageReceived $data")

                val message = PushMessage(data)
                val action = commandFactory.map(message)
                pushCommandExecutor.execute(action)
            } else {
                debug(this, "MessagingService. onMessageReceived: no data")
            }
        }
    }

    override fun onNewToken(refreshedToken: String) {
        deviceTokenProvider.updateToken(refreshedToken)
    }

}
