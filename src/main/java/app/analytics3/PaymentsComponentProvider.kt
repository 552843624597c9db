/*
 * Hands out the payments ScreenComponent, read from the AppComponent that the registry returns for
 * this provider's AppComponentProvider.
 */
package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import navigation.screens.ScreenComponent

internal class PaymentsComponentProvider :
    ComponentProvider<ScreenComponent> {

    /**
     * Each provider instance makes its own AppComponentProvider and passes it to the registry's
     * get.
     */
    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): ScreenComponent {
        // The same screen dependencies the payments navigator is given in CommonApplication.
        return componentStorage.get(provider).getPaymentsNavigatorComponent()
    }

    override fun getName(): String {
        return ScreenComponent::class.java.name
    }
}
