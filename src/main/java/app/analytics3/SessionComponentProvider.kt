package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import welrera.ru.commonapp.app.AppComponent

internal class SessionComponentProvider :
    ComponentProvider<AppComponent.AuthBasePresenterProvider> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): AppComponent.AuthBasePresenterProvider {
        // The session starts at the auth host; its presenter provider comes from the AppComponent.
        return componentStorage.get(provider).authBasePresenterProvider()
    }

    override fun getName(): String {
        return AppComponent.AuthBasePresenterProvider::class.java.name
    }
}
