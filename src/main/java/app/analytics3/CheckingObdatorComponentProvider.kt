package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorComponent

internal class CheckingObdatorComponentProvider :
    ComponentProvider<CheckingObdatorComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): CheckingObdatorComponent {
        // Goes through the registry rather than calling WelreraApplication directly; the
        // component is then taken from AppComponent.
        return componentStorage.get(provider)
            .getCheckingObdatorComponent()
    }

    override fun getName(): String {
        return CheckingObdatorComponent::class.java.name
    }
}
