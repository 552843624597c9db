/*
 * Builds a PinCalculationComponent tied to one FragmentActivity: the activity given at
 * construction goes into a new PinCalculatePresenterFactory, which is passed to
 * buildPinCalculateModule on the AppComponent resolved through the registry.
 */
package app.analytics3

import androidx.fragment.app.FragmentActivity
import app.di2.ComponentRegistry
import app.valrolia.PinCalculatePresenterFactory
import app.valrolia.PinCalculationComponent
import component.ComponentProvider

internal class PinCalculationComponentProvider(
    private val activity: FragmentActivity
) :
    ComponentProvider<PinCalculationComponent> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): PinCalculationComponent {
        return componentStorage.get(provider).buildPinCalculateModule(
            PinCalculatePresenterFactory(
                activity
            )
        )
    }

    override fun getName(): String {
        return PinCalculationComponent::class.java.name
    }
}
