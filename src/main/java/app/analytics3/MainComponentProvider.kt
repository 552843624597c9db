package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import welrera.ru.commonapp.app.AppComponent

internal class MainComponentProvider :
    ComponentProvider<AppComponent.MainComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): AppComponent.MainComponent {
        // The dashboard component is taken from the AppComponent held by this provider's AppComponentProvider.
        return componentStorage.get(provider).mainComponent()
    }

    override fun getName(): String {
        return AppComponent.MainComponent::class.java.name
    }
}
