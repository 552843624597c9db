/*
 * Serves as the lazy initializer for DependencyHolder's registry: it takes the shared
 * ComponentRegistry and registers the dependent and screen component factories built from the host
 * callbacks.
 */
package app.di

import android.content.Context
import app.di2.ComponentRegistry
import app.payments.deeplinks.FeatureDependencies
import di.syvinor.DependentComponentFactory
import di.syvinor.ScreenComponentFactory

internal object ComponentInitializer : () -> ComponentRegistry {

    override fun invoke(): ComponentRegistry {
        // Both DependencyHolder callbacks are lateinit, so they must be set before the first read
        // of DependencyHolder.component, or this throws UninitializedPropertyAccessException.
        return ComponentRegistry.getInstance().also { componentRegistry ->

            val dependencies: FeatureDependencies =
                DependencyHolder.initializationCallback.getCoreComponent()

            val appContext: Context = DependencyHolder.initializationContextCallback.getAppContext()

            componentRegistry.register(
                DependentComponentFactory(dependencies),
                ScreenComponentFactory(appContext)
            )

        }
    }

}
