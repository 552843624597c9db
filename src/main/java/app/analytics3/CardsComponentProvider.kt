/*
 * Hands out the card selection component, taken from the AppComponent that the registry returns
 * for this provider's own AppComponentProvider.
 */
package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import welrera.ru.commonapp.app.AppComponent

internal class CardsComponentProvider :
    ComponentProvider<AppComponent.SelectCardComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): AppComponent.SelectCardComponent {
        // Injects the card selection screen.
        return componentStorage.get(provider).selectCardComponent()
    }

    /**
     * The name is the component type's fully qualified class name.
     */
    override fun getName(): String {
        return AppComponent.SelectCardComponent::class.java.name
    }
}
