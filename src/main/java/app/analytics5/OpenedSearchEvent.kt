/*
 * Describes the "Opened Search" event under the "Search" prefix, with one param recording whether
 * search was opened from Main or Card.
 */
package app.analytics5

import app.analytics6.Descriptor

class OpenedSearchEvent(private val openedFrom: SearchOpenSource) : Descriptor {

    /**
     * Builds a new map on each read: CARD gives {"Open from": "Card"}.
     */
    override val params: HashMap<String, Any>?
        get() {
            val params = HashMap<String, Any>()
            params["Open from"] = openedFrom.value
            return params
        }
    override val name: String
        get() = openedSearchEventName
    override val prefix: String
        get() = openedSearchEventPrefix
    private val openedSearchEventName = "Opened Search"
    private val openedSearchEventPrefix = "Search"
    enum class SearchOpenSource(val value: String) {
        MAIN("Main"),
        CARD("Card")
    }
    companion object
}
