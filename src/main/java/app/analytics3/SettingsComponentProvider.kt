/*
 * Hands out NotificationSettings from the AppComponent that the registry returns for this
 * provider's AppComponentProvider; readiness never changes because isReady is fixed at true.
 */
package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import app.notifications2.NotificationSettings

internal class SettingsComponentProvider :
    ComponentProvider<NotificationSettings> {

    private val provider = AppComponentProvider()

    override val isReady: Boolean = true

    override fun provide(componentStorage: ComponentRegistry): NotificationSettings {
        // The notification settings are one instance of the AppComponent, not a sub-component.
        return componentStorage.get(provider).getNotificationSettings()
    }

    /**
     * Named after NotificationSettings itself, in the same class-name pattern the other providers
     * use.
     */
    override fun getName(): String {
        return NotificationSettings::class.java.name
    }
}
