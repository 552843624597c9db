/*
 * Supplies a FragmentInjector to the component registry under that interface's class name. It
 * builds a ParticipantsComponent from the held app dependencies.
 */
package debugmenu.component

import paymentsapi.ComponentHolder
import app.di2.ComponentRegistry
import app.participants.di.FragmentInjector
import app.participants.di.ParticipantsComponent
import component.ComponentProvider

class DebugMenuComponentFactory(
    private val dependencies: ComponentHolder
) : ComponentProvider<FragmentInjector> {

    override fun getName(): String = FragmentInjector::class.java.name

    override val isReady: Boolean = true

    /**
     * Builds from dependencies alone without reading componentStorage, and each call runs the
     * builder again.
     */
    override fun provide(componentStorage: ComponentRegistry): FragmentInjector {
        return ParticipantsComponent
            .builder()
            .setAppComponent(dependencies)
            .build()
    }
}
