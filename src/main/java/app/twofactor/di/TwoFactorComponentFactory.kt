package app.twofactor.di

import app.di2.ComponentRegistry
import component.ComponentProvider

class TwoFactorComponentFactory(private val dependencies: TwoFactorDependencies) : ComponentProvider<TwoFactorComponent> {

    /**
     * This must equal the key that TwoFactorModule looks up in ComponentRegistry.factories.
     */
    override val name: String
        get() = TwoFactorComponent::class.java.name

    override fun isReady(): Boolean {

        return false
    }

    override fun provide(componentStorage: ComponentRegistry): TwoFactorComponent {
        // Builds a new Dagger component on each call, so @Singleton holds per component instance.
        val component = DaggerTwoFactorComponent.builder()
                .twoFactorDependencies(dependencies)
                .build()

        return component

    }
}
