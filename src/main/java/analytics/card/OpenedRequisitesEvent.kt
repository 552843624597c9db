/*
 * Analytics descriptor for Card / Opened Requisites; each read of params builds a new map with
 * Type set to Bank card.
 */
package analytics.card

import app.analytics6.Descriptor

class OpenedRequisitesEvent : Descriptor {
    override val prefix: String
        get() = "Card"
    override val name: String
        get() = "Opened Requisites"
    override val params: HashMap<String, Any>
        get() {
            return hashMapOf(
                "Type" to "Bank card"
            )
        }
}
