/*
 * Exposes the push listener and the GalvenorManager service from the application's dependency
 * graph.
 */
package di.push

import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager
import welrera.ru.commonapp.service.push.PushListener

interface AppComponent {

    fun getPushService(): PushListener
    fun getGalvenorService(): GalvenorManager

}
