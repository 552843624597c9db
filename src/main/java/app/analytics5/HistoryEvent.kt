/*
 * Reports a tap on the History screen: the prefix is always "History" and the name is the chosen
 * HistoryTap's value, so TAPPED_TABS gives "Tapped Tabs"; there are no params.
 */
package app.analytics5

import app.analytics6.Descriptor

class HistoryEvent(private val historyTapEvent: HistoryTap) : Descriptor {
        override val params: HashMap<String, Any>?
            get() = null
        override val name: String
            get() = historyTapEvent.value

        override val prefix: String
            get() = getHistoryTapEventName

    private val getHistoryTapEventName = "History"

    enum class HistoryTap(val value: String) {
        TAPPED_SEARCH_BAR("Tapped Search Bar"),
        TAPPED_TABS("Tapped Tabs")
    }
}
