/*
 * Extends a navigation event source with the ability to post events.
 */
package welrera.ru.commonapp.ui.chat.common.navigation

interface NavigationEventChannel<NavigationEvent> : NavigationEventSource<NavigationEvent> {
    fun post(event: NavigationEvent)
}
