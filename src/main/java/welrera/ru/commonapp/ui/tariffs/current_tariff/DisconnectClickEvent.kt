package welrera.ru.commonapp.ui.tariffs.current_tariff

import app.analytics6.Descriptor
import java.util.HashMap

class DisconnectClickEvent( private val property: String) : Descriptor {
    override fun getPrefix(): String {
        return CreditLineConstants.NAME
    }

    override fun getName(): String {
        return "Clicked To Disconnect"
    }

    /**
     * A new map is built on each call, so a caller changing it does not affect later calls. "Type"
     * carries property unchanged.
     */
    override fun getParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["Type"] = property
        return map
    }

    companion object
}
