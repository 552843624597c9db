/*
 * Analytics descriptor with a fixed name and prefix; each read of params returns a new map whose
 * Open From is always Card.
 */
package statement.events

import app.analytics6.Descriptor

class OpenedStatementLayerEvent : Descriptor {
    companion object {}

    override val params: HashMap<String, Any?>
        get() = hashMapOf(
            "Open From" to "Card"
        )

    override val name: String
        get() = "Opened Statement Layer"
    override val prefix: String
        get() = "Statement"
}
