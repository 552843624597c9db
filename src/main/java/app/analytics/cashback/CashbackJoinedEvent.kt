/*
 * Describes a fixed analytics event with prefix Cashback, name Joined and one From parameter.
 */
package app.analytics.cashback

import app.analytics6.Descriptor
import java.util.HashMap

object CashbackJoinedEvent : Descriptor {
    override val prefix: String
        get() = "Cashback"

    override val name: String
        get() = "Joined"

    /**
     * Being a getter, this builds a new map on every read.
     */
    override val params: HashMap<String, Any>
        get() = hashMapOf("From" to "Settings")
}
