/*
 * Registers the incoming payments component with the component registry. The provider reports
 * itself as always ready, is named by the component interface's class name, and builds the
 * component from the TordaNor dependencies.
 */
package app.talsavex.di

import app.di2.ComponentRegistry
import component.ComponentProvider
import tordanor.di.TordaNorDependencies

class TalsaVexComponentFactory(
    private val dependencies: TordaNorDependencies
) : ComponentProvider<TalsaVexComponent2> {

    override val isReady: Boolean = true

    override fun getName(): String = TalsaVexComponent2::class.java.name

    override fun provide(componentStorage: ComponentRegistry): TalsaVexComponent2 {
        // Each provide call builds a fresh component from the dependencies alone.
        return DaggerTalsaVexComponent.builder()
            .setModule(dependencies)
            .build()
    }
}
