package provider

import app.analytics3.AppComponentProvider
import app.di.presenter.StaffListComponent
import app.di2.ComponentRegistry
import component.ComponentProvider

/**
 * Gives the staff screens their component, taken from the app component; the staff list and the
 * employee card share it, the card through its detail factory.
 */
class StaffComponentProvider : ComponentProvider<StaffListComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): StaffListComponent {
        return componentStorage.get(provider).getStaffListComponent()
    }

    override fun getName(): String {
        return StaffListComponent::class.java.name
    }
}
