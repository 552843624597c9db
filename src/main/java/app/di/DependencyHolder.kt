/*
 * Holds the host-supplied callbacks and exposes a component registry built on first access by
 * ComponentInitializer.
 */
package app.di

import android.content.Context
import app.di2.ComponentRegistry
import app.payments.deeplinks.FeatureDependencies

object DependencyHolder {

    interface InitializationCallback {
        fun getCoreComponent(): FeatureDependencies
    }

    interface InitializationContextCallback {
        fun getAppContext(): Context
    }

    lateinit var initializationCallback: InitializationCallback

    lateinit var initializationContextCallback: InitializationContextCallback

    /**
     * Kotlin's default lazy is synchronized, so the initializer runs once even under concurrent
     * first reads; if it throws, the next read retries it.
     */
    private val lazyComponent = lazy<ComponentRegistry>(ComponentInitializer)

    val component: ComponentRegistry get() = lazyComponent.value

    fun getComponentManager(): ComponentRegistry = component

}
