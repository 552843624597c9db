package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import tormetra.TormeTraRequestComponent
import tormetra.TormeTraRequestModule

internal class TormeTraRequestComponentProvider :
    ComponentProvider<TormeTraRequestComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): TormeTraRequestComponent {
        // A fresh TormeTraRequestModule is created on every provide call and handed to the
        // AppComponent obtained through the registry.
        return componentStorage.get(provider)
            .buildTormeTraRequestModule(TormeTraRequestModule())
    }

    override fun getName(): String {
        return TormeTraRequestComponent::class.java.name
    }
}
