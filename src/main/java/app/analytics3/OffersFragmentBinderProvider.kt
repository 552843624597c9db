/*
 * Supplies OffersFragmentBinder, taken from AppComponent after the registry resolves it through an
 * AppComponentProvider.
 */
package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import offers.di.OffersFragmentBinder

internal class OffersFragmentBinderProvider : ComponentProvider<OffersFragmentBinder> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): OffersFragmentBinder {
        return componentStorage.get(provider).getOffersFragmentBinder()
    }

    override fun getName(): String {
        // The name is the binder's fully qualified class name, following the same pattern as the
        // component providers.
        return OffersFragmentBinder::class.java.name
    }
}
