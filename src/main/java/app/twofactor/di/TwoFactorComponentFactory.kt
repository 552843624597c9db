/*
 * Registers the two-factor component under its interface's class name, which TwoFactorModule uses
 * for lookups. Each provide call builds a new Dagger component from the stored dependencies.
 */
package app.twofactor.di

import app.di2.ComponentRegistry
import component.ComponentProvider

class TwoFactorComponentFactory(private val dependencies: TwoFactorDependencies) : ComponentProvider<TwoFactorComponent> {

    override fun getName(): String =
        TwoFactorComponent::class.java.name

    override val isReady: Boolean get() {

        return false
    }

    override fun provide(componentStorage: ComponentRegistry): TwoFactorComponent {
        val component = DaggerTwoFactorComponent.builder()
                .dependencies(dependencies)
                .build()

        return component

    }
}
