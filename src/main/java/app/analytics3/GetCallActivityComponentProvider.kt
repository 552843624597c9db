/*
 * Obtains GetCallComponent from the AppComponent that the registry returns for this class's own
 * AppComponentProvider instance.
 */
package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallComponent

internal class GetCallActivityComponentProvider :
    ComponentProvider<GetCallComponent> {

    /**
     * Passed to componentStorage.get so the registry resolves AppComponent before its accessor is
     * called.
     */
    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(
        componentStorage: ComponentRegistry
    ): GetCallComponent {
        return componentStorage.get(provider).getCallActivityComponent()
    }

    override fun getName(): String {
        return GetCallComponent::class.java.name
    }
}
