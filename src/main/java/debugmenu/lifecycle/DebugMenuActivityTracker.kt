package debugmenu.lifecycle

import android.app.Activity
import android.os.Bundle
import app.lifecycle.AppLifecycleCallbacks
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import welrera.ru.debug_menu.ui.activity.DebugMenuActivity

/**
 * Отслеживает присутствует ли дебаг меню в иерархии активити.
 */
internal class DebugMenuActivityTracker : AppLifecycleCallbacks {

    /**
     * A single flag, not a count: creating any DebugMenuActivity sets it to true, and destroying
     * any DebugMenuActivity sets it to false.
     */
    private val debugMenuOpen = AtomicBoolean(false)
    /**
     * Counts activities that have been created but not yet destroyed, including the debug menu
     * itself.
     */
    private val activityCount = AtomicInteger(0)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCount.incrementAndGet()
        if (activity is DebugMenuActivity) {
            debugMenuOpen.set(true)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Mirrors onActivityCreated so the count and flag return to where they were before this
     * activity was created.
     */
    override fun onActivityDestroyed(activity: Activity) {
        activityCount.decrementAndGet()
        if (activity is DebugMenuActivity) {
            debugMenuOpen.set(false)
        }
    }
}
