package debugmenu.lifecycle

import app.lifecycle.AppLifecycleCallbacks
import app.lifecycle.LifecycleRegistrar

/**
 * Declares no members, so all behaviour comes from LifecycleRegistrar's default implementations.
 */
class DebugMenuLifecycleRegistrar(
    private val lifeCycleCallback: AppLifecycleCallbacks
) : LifecycleRegistrar
