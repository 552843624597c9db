/*
 * Registers the payments injector with the component registry under the injector's class name. It
 * always reports itself ready.
 */
package app.payments.c2g

import app.vellavex.IC2gPaymentsDependencies as C2gDependencies
import app.di2.ComponentRegistry
import component.ComponentProvider

class VellaVexComponentFactory(
    private val dependencies: C2gDependencies
) : ComponentProvider<VellaVexInjector> {

    override val isReady: Boolean
        get() = true

    /**
     * Builds a new Dagger component from the held dependencies on every call; nothing is cached
     * here.
     */
    override fun provide(componentStorage: ComponentRegistry): VellaVexInjector {
        return VellaVexComponent.builder().dependencies(dependencies).build()
    }

    override fun getName(): String {
        return VellaVexInjector::class.java.name
    }
}
