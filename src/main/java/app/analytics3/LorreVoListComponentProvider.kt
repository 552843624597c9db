/*
 * Hands out LorreVoListComponent by resolving AppComponent through the registry and calling its
 * accessor, adding no module of its own.
 */
package app.analytics3

import app.lorrevo.LorreVoListComponent
import app.di2.ComponentRegistry
import component.ComponentProvider

internal class LorreVoListComponentProvider :
    ComponentProvider<LorreVoListComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): LorreVoListComponent {
        // The result depends only on AppComponent; no per-call state is created here.
        return componentStorage.get(provider).getLorreVoListComponent()
    }

    override fun getName(): String {
        return LorreVoListComponent::class.java.name
    }
}
