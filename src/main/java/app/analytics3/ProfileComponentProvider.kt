/*
 * Supplies ProfileComponent by asking the registry for AppComponent through an
 * AppComponentProvider and reading its getProfileComponent accessor.
 */
package app.analytics3

import app.di2.ComponentRegistry
import app.profile2.ProfileComponent
import component.ComponentProvider

internal class ProfileComponentProvider :
    ComponentProvider<ProfileComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): ProfileComponent {
        // No module argument is passed, so nothing is set up per call.
        return componentStorage.get(provider).getProfileComponent()
    }

    override fun getName(): String {
        return ProfileComponent::class.java.name
    }
}
