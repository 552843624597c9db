/*
 * Card-prefixed analytics descriptor for opening card activation, reporting where it was opened
 * from.
 */
package cardevents

import app.analytics6.Descriptor

class ActivateCardOpenedEvent(private val openFrom: String) : Descriptor {

    override val name: String get() = eventName
    /**
     * A new one-entry map is built on every read.
     */
    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            put("Open from", openFrom)
        }
    override val prefix: String get() = Companion.prefix

    companion object {
        private const val eventName = "Opened Activate Card"
        private const val prefix = "Card"
    }
}
