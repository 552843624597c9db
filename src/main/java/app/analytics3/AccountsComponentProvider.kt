/*
 * Hands out the account page component: it asks the registry for the AppComponent through its own
 * AppComponentProvider and takes the account sub-component from it.
 */
package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import welrera.ru.commonapp.ui.main.page.account.AccountComponent

internal class AccountsComponentProvider :
    ComponentProvider<AccountComponent> {

    private val provider = AppComponentProvider()

    /**
     * Fixed at true, so nothing has to be built first.
     */
    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): AccountComponent {
        // Injects the account page and its accounts view.
        return componentStorage.get(provider).accountComponent()
    }

    override fun getName(): String {
        return AccountComponent::class.java.name
    }
}
