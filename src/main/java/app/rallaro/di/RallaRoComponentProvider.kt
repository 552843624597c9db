/*
 * Registers the RallaRo Dagger component under its interface's class name, building a new one from
 * the feature dependencies on each provide call and ignoring the registry.
 */
package app.rallaro.di

import app.di2.ComponentRegistry
import app.di6.FeatureComponent
import component.ComponentProvider

class RallaRoComponentProvider(
    private val dependencies: FeatureComponent
) : ComponentProvider<RallaRoComponent> {
    override fun getName(): String = RallaRoComponent::class.java.name

    override val isReady = true

    override fun provide(componentStorage: ComponentRegistry): RallaRoComponent =
            RallaRoDagger.builder().setDependencies(dependencies).build()
}
