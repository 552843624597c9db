/*
 * Supplies SytaVelFragmentInjector by resolving AppComponent through the registry and returning
 * the injector exposed by getSytaVelFragmentInjector.
 */
package app.analytics3

import app.di2.ComponentRegistry
import app.sytavel.injection.SytaVelFragmentInjector
import component.ComponentProvider

internal class SytaVelFragmentInjectorProvider : ComponentProvider<SytaVelFragmentInjector> {

    private val provider = AppComponentProvider()

    /**
     * True, like most providers in this package; only the AppComponent, PushMessaging and Tariff
     * providers report false.
     */
    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): SytaVelFragmentInjector {
        return componentStorage.get(provider).getSytaVelFragmentInjector()
    }

    override fun getName(): String {
        return SytaVelFragmentInjector::class.java.name
    }
}
