package pelnetro.di

import app.di2.ComponentRegistry
import app.modules.AppDependencies
import component.ComponentProvider

class PelneTroComponentInitializer(private val dependencies: AppDependencies) :
    ComponentProvider<PelneTroComponent> {

    /**
     * The fully qualified class name serves as the key.
     */
    override fun getName(): String = PelneTroComponent::class.java.name

    /**
     * Always ready, so provide can run at once.
     */
    override val isReady = true

    /**
     * Each call builds a new component from dependencies alone.
     */
    override fun provide(componentStorage: ComponentRegistry): PelneTroComponent {
        return DaggerPelneTroComponent.builder()
            .dependencies(dependencies)
            .build()
    }
}
