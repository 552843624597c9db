/*
 * Analytics descriptor for Refill / Opened Bill Layer, whose params always carry Open From set to
 * Contact.
 */
package analytics.refill

import app.analytics6.Descriptor

class OpenedBillLayerEvent : Descriptor {
    override val prefix: String
        get() = "Refill"
    override val name: String
        get() = "Opened Bill Layer"

    override val params: HashMap<String, Any>
        get() {
            return hashMapOf(
                "Open From" to "Contact"
            )
        }
}
