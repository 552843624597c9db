/*
 * Builds an AuthComponent by fetching AppComponent from the registry through an
 * AppComponentProvider and passing it a new AuthPresenterModule.
 */
package app.analytics3

import app.auth.presenters.AuthComponent
import app.auth.presenters.AuthPresenterModule
import app.di2.ComponentRegistry
import component.ComponentProvider

internal class AuthComponentProvider :
    ComponentProvider<AuthComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): AuthComponent {
        // A new AuthPresenterModule is created on every provide call.
        return componentStorage.get(provider)
            .buildAuthModule(AuthPresenterModule())
    }

    override fun getName(): String {
        return AuthComponent::class.java.name
    }
}
