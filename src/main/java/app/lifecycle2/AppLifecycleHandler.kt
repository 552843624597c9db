/*
 * Tracker that reacts to the app stopping by logging out through the process manager facade.
 */
package app.lifecycle2

import app.tracking.Tracker
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.app.UserSettings

class AppLifecycleHandler(
    private val baseData: UserSettings,
    private val processManager: ProcessManagerFacade
) : Tracker {

    override fun onAppStop() {
        processManager.logout()
    }
}
