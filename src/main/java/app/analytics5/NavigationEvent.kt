/*
 * Maps a tapped bottom-navigation MenuItem to an analytics event under the "Navigation" prefix,
 * with no params.
 */
package app.analytics5

import android.view.MenuItem
import app.analytics6.Descriptor

class NavigationEvent(private val menuItem: MenuItem) : Descriptor {

        override val params: HashMap<String, Any>?
            get() = null
        /**
         * The lookup key is menuItem.toString(), and getValue throws NoSuchElementException when
         * that string matches none of the tab titles, so an item with any other text makes reading
         * name fail.
         */
        override val name: String
            get() = eventNames.getValue(menuItem.toString())

        override val prefix: String
            get() = getNavigationEventName

    private val getNavigationEventName = "Navigation"

    // Menu item title to analytics event name
    private val eventNames = mapOf(
        NavigationTab.DASHBOARD.title to NavigationTab.DASHBOARD.eventName,
        NavigationTab.PAYMENTS.title to NavigationTab.PAYMENTS.eventName,
        NavigationTab.HISTORY.title to NavigationTab.HISTORY.eventName,
        NavigationTab.SERVICES.title to NavigationTab.SERVICES.eventName,
        NavigationTab.CHATS.title to NavigationTab.CHATS.eventName
    )
    /**
     * Each title must equal the menu item's text exactly, or lookups by that text fail; eventName
     * is the string reported as the event name.
     */
    enum class NavigationTab(val title: String, val eventName: String) {
        DASHBOARD("Главная", "Tapped Home"),
        PAYMENTS("Платежи", "Tapped Payments"),
        HISTORY("История", "Tapped History"),
        SERVICES("Сервисы", "Tapped Services"),
        CHATS("Чат", "Tapped Chat")
    }
}
