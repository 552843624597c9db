/*
 * Supplies RallaRexComponent to the component registry under its class name, building it from the
 * app component and ignoring the registry passed in.
 */
package app.payments

import app.di2.ComponentRegistry
import app.ui.host.AppComponent
import component.ComponentProvider

class RallaRexComponentFactory(
        private val dependencies: AppComponent,
) : ComponentProvider<RallaRexComponent> {

    override fun getName(): String {
        return RallaRexComponent::class.java.name
    }

    /**
     * Always ready, so callers never wait on a precondition.
     */
    override val isReady: Boolean get() {
        return  true
    }

    override fun provide(componentStorage: ComponentRegistry): RallaRexComponent {
        // Each call builds a fresh component.
        return PaymentsComponent.builder()
                .setDependencies(dependencies)
                .build()

    }

}
