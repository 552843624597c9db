package debugmenu.lifecycle

import android.app.Application
import app.lifecycle.AppLifecycleCallbacks
import app.lifecycle.LifecycleRegistrar

/**
 * Registers the debug menu's tracker, which opens the menu on a shake, with the app.
 */
class DebugMenuLifecycleRegistrar(
    private val lifeCycleCallback: AppLifecycleCallbacks
) : LifecycleRegistrar {
    override fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(lifeCycleCallback)
    }
}
