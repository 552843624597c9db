/*
 * Describes the analytics event for opening the tax widget layer, always tagged with type USN6.
 */
package widget.analytics

import app.analytics6.Descriptor

object LayerOpenedEvent: Descriptor {

    override val name: String
        get() = "Opened Layer"

    override val prefix: String
        get() = "Tax Widget"

    override val params: HashMap<String, Any>
        get() = hashMapOf(
            "Type" to "USN6"
        )

}
