/*
 * Resolves AppComponent through the registry and returns the PushMessagingComponent from its
 * getFilePushService accessor.
 */
package app.analytics3

import app.di2.ComponentRegistry
import component.ComponentProvider
import welrera.ru.commonapp.service.push.PushMessagingComponent

internal class PushServiceComponentProvider :
    ComponentProvider<PushMessagingComponent> {

    private val provider = AppComponentProvider()

    /**
     * False, matching AppComponentProvider and TariffComponentProvider, while the other providers
     * here report true.
     */
    override val isReady: Boolean = false

    override fun provide(
        componentStorage: ComponentRegistry
    ): PushMessagingComponent {
        return componentStorage.get(provider).getFilePushService()
    }

    override fun getName(): String {
        return PushMessagingComponent::class.java.name
    }
}
