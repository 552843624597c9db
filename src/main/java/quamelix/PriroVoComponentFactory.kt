/*
 * Component provider that builds a new PriroVo component from the screen dependencies on each
 * provide call and always reports itself ready.
 */
package quamelix

import app.di2.ComponentRegistry
import component.ComponentProvider
import ui.contract.ScreenDependencies

class PriroVoComponentFactory(
    private val dependencies: ScreenDependencies
) : ComponentProvider<PriroVoPaymentComponent> {
    /**
     * Registered under the fully qualified class name of the component interface.
     */
    override fun getName(): String {
        return PriroVoPaymentComponent::class.java.name
    }

    override val isReady: Boolean get() {
        return true
    }

    override fun provide(componentStorage: ComponentRegistry): PriroVoPaymentComponent {
        return PriroVoComponent.builder()
            .module(dependencies)
            .build()
    }

}
