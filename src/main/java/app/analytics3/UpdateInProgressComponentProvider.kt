package app.analytics3

import app.di2.ComponentRegistry
import app.ui.inject.UpdateInProgressComponent
import component.ComponentProvider

internal class UpdateInProgressComponentProvider :
    ComponentProvider<UpdateInProgressComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(
        componentStorage: ComponentRegistry
    ): UpdateInProgressComponent {
        // AppComponent is obtained through componentStorage, not from WelreraApplication
        // directly, and asked for the update-in-progress component.
        return componentStorage.get(provider).getUpdateInProgressComponent()
    }

    override fun getName(): String {
        return UpdateInProgressComponent::class.java.name
    }
}
