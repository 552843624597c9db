package welrera.ru.commonapp.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Registered by CommonApplication for the app's activities. The app runs one activity, so the
 * latest created one is the main activity; it is held weakly and dropped once destroyed.
 */
class MainActivityTracker : Application.ActivityLifecycleCallbacks {

    private var activityRef: WeakReference<Activity>? = null

    val activity: Activity?
        get() = activityRef?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        if (activity !== this.activity) activityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // A newer activity may already have replaced the one being destroyed.
        if (activity === this.activity) {
            activityRef = null
        }
    }
}
