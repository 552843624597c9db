/*
 * Supplies RefillFromOtherCardComponent: the registry resolves AppComponent through a private
 * AppComponentProvider, and that component's accessor returns the result.
 */
package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardComponent

internal class RefillFromOtherCardComponentProvider :
    ComponentProvider<RefillFromOtherCardComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): RefillFromOtherCardComponent {
        return componentStorage.get(provider).getRefillFromOtherCardComponent()
    }

    override fun getName(): String {
        // The name comes from the component type's class, so it includes the full
        // refillFromOtherCard package path.
        return RefillFromOtherCardComponent::class.java.name
    }
}
