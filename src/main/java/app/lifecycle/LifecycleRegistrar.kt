package app.lifecycle

import android.app.Application

/** Something that registers activity lifecycle callbacks of its own with the app. */
interface LifecycleRegistrar {
    fun register(application: Application)
}
