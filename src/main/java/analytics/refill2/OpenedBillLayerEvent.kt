/*
 * Describes the "Opened Bill Layer" event under the "Refill" prefix. Each read of params builds a
 * new map whose Open From value is always "Refill Layer".
 */
package analytics.refill2

import app.analytics6.Descriptor

class OpenedBillLayerEvent : Descriptor {

    override val name: String get() = "Opened Bill Layer"

    override val prefix: String get() = "Refill"

    override val params: HashMap<String, Any?> get() {
        return HashMap<String,Any?>().apply {
            put("Open From","Refill Layer")
        }
    }

    companion object

}
