/*
 * Hands the registry a StaffListComponent read from AppComponent, which it first obtains with
 * componentStorage.get on its own AppComponentProvider.
 */
package app.analytics3

import app.di.presenter.StaffListComponent
import app.di2.ComponentRegistry
import component.ComponentProvider

internal class StaffListComponentProvider :
    ComponentProvider<StaffListComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): StaffListComponent {
        // Chained in one expression, so no intermediate state is kept.
        return componentStorage.get(provider).getStaffListComponent()
    }

    override fun getName(): String {
        return StaffListComponent::class.java.name
    }
}
