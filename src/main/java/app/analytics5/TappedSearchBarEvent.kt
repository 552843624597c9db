/*
 * Describes the parameterless "Tapped Search Bar" analytics event under the "Chat" prefix.
 */
package app.analytics5

import app.analytics6.Descriptor

class TappedSearchBarEvent : Descriptor {

    override val params: HashMap<String, Any>?
        get() = null
    override val name: String
        get() = TappedSearchBarEventName
    override val prefix: String
        get() = chatEventName

    private val TappedSearchBarEventName = "Tapped Search Bar"
    private val chatEventName = "Chat"

    companion object
}
