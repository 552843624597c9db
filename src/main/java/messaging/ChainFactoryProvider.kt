/*
 * Holds the application so callers supply only the process manager and Gson to get a ChainFactory.
 */
package messaging

import com.google.gson.Gson
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade

class ChainFactoryProvider(private val app: WelreraApplication) {
    fun create(processManager: ProcessManagerFacade, gson: Gson) =
        ChainFactory(processManager, app, gson)
}
