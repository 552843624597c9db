/*
 * Forwards Timber logs above DEBUG to Crashlytics as tag-prefixed lines, and records an attached
 * throwable as an exception only at ERROR priority.
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsLogTree(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // INFO, WARN, ERROR and ASSERT pass; VERBOSE and DEBUG are dropped.
        return priority > Log.DEBUG
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A null tag gives an empty prefix, which leaves a leading space.
        crashlytics.log("${tag.orEmpty()} $message")

        if (t != null && priority == Log.ERROR) {
            crashlytics.recordException(t)
        }
    }
}
