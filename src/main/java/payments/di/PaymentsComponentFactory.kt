/*
 * Hands the payments navigator to a component registry by building a PaymentsMenuComponent from
 * screen-level dependencies. It is ready from construction.
 */
package payments.di

import app.di2.ComponentRegistry
import component.ComponentProvider
import navigation.screens.ScreenComponent

class PaymentsComponentFactory(private val dependencies: ScreenComponent) : ComponentProvider<PaymentsNavigator> {
    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): PaymentsNavigator {
        return PaymentsMenuComponent
            .builder()
            .module(dependencies)
            .build()
    }

    /**
     * This returns the fully qualified name of PaymentsNavigator, not of this factory class.
     */
    override fun getName(): String = PaymentsNavigator::class.java.name
}
