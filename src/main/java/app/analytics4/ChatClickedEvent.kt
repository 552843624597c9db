/*
 * Describes a "Clicked" chat analytics event with the "Chat with M" prefix. Its only parameter is
 * the event code, stored under "Eventcode".
 */
package app.analytics4

import app.analytics6.Descriptor

/**
 * Событие аналитики «Clicked» для чата
 */
class ChatClickedEvent(private val eventCode: String) : Descriptor {

    companion object {}
    override val name: String
        get() = "Clicked"

    /**
     * Each read builds a new map, so a change made by one caller does not reach later reads.
     */
    override val params: HashMap<String, Any>
        get() {
            val params = HashMap<String, Any>()
            params["Eventcode"] = eventCode
            return params
        }

    override val prefix: String
        get() = "Chat with M"
}
