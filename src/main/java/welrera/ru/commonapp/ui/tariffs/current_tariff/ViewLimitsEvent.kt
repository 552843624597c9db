/*
 * Analytics event for viewing limits under the Tariffs prefix; it sends the limit type's value
 * under Type, in a map built fresh on each read.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

import app.analytics6.Descriptor
import java.util.HashMap

class ViewLimitsEvent(private val limitType: LimitType) : Descriptor {
    override val prefix: String get() {
        return "Tariffs"
    }

    override val name: String get() {
        return "View Limits"
    }

    /**
     * Analytics values for the four limit types the presenter tracks.
     */
    enum class LimitType(val value: String) {
        TRANSFER("Transfer"),
        WITHDRAWAL("Withdrawal"),
        OUTGOING_PAYMENTS("Outgoing Payments"),
        INCOMING_PAYMENTS("Incoming Payments")
    }

    override val params: HashMap<String, Any> get() {
        val map = HashMap<String, Any>()
        map["Type"] = limitType.value
        return map
    }

    companion object
}
