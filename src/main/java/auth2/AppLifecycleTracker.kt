/*
 * Combines a lifecycle observer with activity lifecycle callbacks, exposing a Boolean state as a
 * Single plus foreground and background hooks.
 */
package auth2

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import io.reactivex.Single

interface AppLifecycleTracker : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    fun observeState(): Single<Boolean>

    fun onForeground()
    fun onBackground()
}
