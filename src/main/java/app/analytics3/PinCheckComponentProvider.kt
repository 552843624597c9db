/*
 * Builds a PinCheckComponent by resolving AppComponent through the registry and calling
 * buildPinCheckModule with a PinCheckPresenterFactory.
 */
package app.analytics3

import app.di2.ComponentRegistry
import app.pincheck.PinCheckComponent
import app.pincheck.PinCheckPresenterFactory
import component.ComponentProvider

internal class PinCheckComponentProvider :
    ComponentProvider<PinCheckComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): PinCheckComponent {
        return componentStorage.get(provider).buildPinCheckModule(
            PinCheckPresenterFactory()
        )
    }

    override fun getName(): String {
        return PinCheckComponent::class.java.name
    }
}
