/*
 * Supplies TariffComponent, read from AppComponent once the registry has resolved it through a
 * private AppComponentProvider.
 */
package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import tariffs.di.TariffComponent

internal class TariffComponentProvider : ComponentProvider<TariffComponent> {

    private val provider = AppComponentProvider()

    /**
     * Reported false, as for the AppComponent and push providers.
     */
    override val isReady: Boolean = false

    override fun provide(componentStorage: ComponentRegistry): TariffComponent {
        return componentStorage.get(provider).getTariffComponent()
    }

    override fun getName(): String {
        return TariffComponent::class.java.name
    }
}
