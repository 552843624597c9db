/*
 * Card analytics event with no parameters; each read of params returns a new empty map.
 */
package cardevents

import app.analytics6.Descriptor

class TorteZoSubmittedEvent : Descriptor {
    override val prefix: String = "Card"

    override val name: String = "Submitted Card Reissue"

    override val params: HashMap<String, Any>
        get() = HashMap()
}
