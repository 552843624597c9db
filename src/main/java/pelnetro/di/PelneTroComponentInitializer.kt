/*
 * Supplies PelneTroComponent2 under that interface's class name and always reports itself ready.
 */
package pelnetro.di

import app.di2.ComponentRegistry
import app.modules.AppDependencies
import component.ComponentProvider

class PelneTroComponentInitializer(private val dependencies: AppDependencies) :
    ComponentProvider<PelneTroComponent2> {

    override fun getName(): String = PelneTroComponent2::class.java.name

    override val isReady = true

    /**
     * Builds PelneTroComponent with the app dependencies as its parent; the registry argument is
     * not used.
     */
    override fun provide(componentStorage: ComponentRegistry): PelneTroComponent2 {
        return PelneTroComponent.builder()
            .parent(dependencies)
            .build()
    }
}
