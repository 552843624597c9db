package debugmenu.component

import app.di2.ComponentRegistry
import component.ComponentProvider
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.debug_menu.di.DebugMenuComponent

/** The debug menu's component, registered under its class name, taken from the app's component. */
internal class DebugMenuComponentProvider : ComponentProvider<DebugMenuComponent> {

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): DebugMenuComponent =
        WelreraApplication.getAppComponent().getDebugMenuComponent()

    override fun getName(): String = DebugMenuComponent::class.java.name
}
