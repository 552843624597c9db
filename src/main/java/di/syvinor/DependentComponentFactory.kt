/*
 * Supplies the RefillBySbpDependencies component to a component registry by building an
 * SbpComponent from the feature dependencies passed in. It ignores the registry argument and is
 * always ready.
 */
package di.syvinor

import app.di2.ComponentRegistry
import app.payments.deeplinks.FeatureDependencies
import app.quavaria.RefillBySbpDependencies
import app.quavaria.SbpComponent
import component.ComponentProvider

internal class DependentComponentFactory(
    private val dependencies: FeatureDependencies
) : ComponentProvider<RefillBySbpDependencies> {

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): RefillBySbpDependencies {
        return SbpComponent.builder()
            .setDependencies(dependencies)
            .build()
    }

    override fun getName(): String {
        // The same class name is the key ScreenComponentFactory looks up in the registry's
        // factories and returns as its holder key.
        return RefillBySbpDependencies::class.java.name
    }
}
