package app.core

import android.app.Application
import app.di2.ComponentRegistry
import app.lifecycle.LifecycleRegistrar
import debugmenu.lifecycle.DebugMenuActivityTracker
import debugmenu.lifecycle.DebugMenuLifecycleRegistrar

object ComponentHolder {

    /**
     * Must be assigned before the first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var componentStorage: ComponentRegistry

    private val processor: LifecycleRegistrar = DebugMenuLifecycleRegistrar(DebugMenuActivityTracker())

    /** Registers the debug menu's tracker (a shake opens the menu); the application calls it once. */
    fun register(application: Application) = processor.register(application)
}
