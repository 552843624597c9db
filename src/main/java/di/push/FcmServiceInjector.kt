/*
 * Injects dependencies into an FcmMessagingService instance, which is reached through
 * GoogleAppComponentHolder.
 */
package di.push

import welrera.ru.app.fcm.FcmMessagingService

interface FcmServiceInjector {

    fun inject(service: FcmMessagingService)

}
