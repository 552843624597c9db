/*
 * Describes a "Replied" chat analytics event with the "Chat with M" prefix. Its only parameter is
 * the event code, stored under "Eventcode".
 */
package app.analytics4

import app.analytics6.Descriptor

/**
 * Событие аналитики «Replied» для чата
 */
class ChatRepliedEvent(private val eventCode: String) : Descriptor {

    private val eventName = "Replied"

    override val name: String
        get() = eventName

    /**
     * Each read builds a new map holding just the event code, so callers never share one instance.
     */
    override val params: HashMap<String, Any>
        get() {
            val params = HashMap<String, Any>()
            params["Eventcode"] = eventCode
            return params
        }

    override val prefix: String = "Chat with M"
}
