/*
 * Supplies the application-wide AppComponent to the registry, which the other providers in this
 * package fetch through componentStorage.get before asking it for their own components.
 */
package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import welrera.ru.commonapp.app.AppComponent
import welrera.ru.commonapp.app.WelreraApplication

internal class AppComponentProvider :
    ComponentProvider<AppComponent> {

    override val isReady: Boolean = false

    /**
     * Ignores componentStorage and always returns the component held by WelreraApplication.
     */
    override fun provide(componentStorage: ComponentRegistry): AppComponent {
        return WelreraApplication.getAppComponent()
    }

    override fun getName(): String {
        // Fully qualified name, welrera.ru.commonapp.app.AppComponent.
        return AppComponent::class.java.name
    }
}
