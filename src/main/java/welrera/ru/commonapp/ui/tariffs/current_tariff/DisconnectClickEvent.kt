/*
 * Analytics event for a disconnect click under the credit line prefix; params carries the tariff
 * label under Type, and each read builds a fresh map.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

import app.analytics6.Descriptor
import java.util.HashMap

class DisconnectClickEvent( private val property: String) : Descriptor {
    override val prefix: String get() {
        return CreditLineConstants.NAME
    }

    override val name: String get() {
        return "Clicked To Disconnect"
    }

    override val params: HashMap<String, Any> get() {
        val map = HashMap<String, Any>()
        map["Type"] = property
        return map
    }

    companion object
}
