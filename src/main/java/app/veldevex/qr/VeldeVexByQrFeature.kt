/*
 * Provides the QR B2B payments component, registered under its class name and built on request
 * from the feature's dependencies.
 */
package app.veldevex.qr

import app.di2.ComponentRegistry
import app.transfer.deps.FeatureDependencies
import component.ComponentProvider

class VeldeVexByQrFeature(private val dependencies: FeatureDependencies) : ComponentProvider<VeldeVexByQrComponent> {

    override fun getName(): String = VeldeVexByQrComponent::class.java.name
    /**
     * Fixed at true, so the component can be provided at any time.
     */
    override val isReady: Boolean = true

    /**
     * Builds a new Dagger component on each call from the constructor's dependencies. Nothing is
     * cached here, and the registry argument is not read.
     */
    override fun provide(componentStorage: ComponentRegistry): VeldeVexByQrComponent =
        DaggerVeldeVexByQrComponent.builder()
            .dependencies(dependencies)
            .build()

}
