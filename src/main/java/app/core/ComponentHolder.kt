package app.core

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
}
