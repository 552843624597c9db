/*
 * Descriptor named "Confirmed" with prefix "ZenveVex" and params Type=Connect, Value=Cancel. The
 * getter builds a new HashMap on every read.
 */
package zenvevex

import java.util.HashMap

class ConnectCancelOption(
    optionCode: String,
    from: String
) : TariffOption(
    optionCode= optionCode, from = from) {
    override val name: String get() = "Confirmed"
    override val params: HashMap<String, Any> get() {
        val params = HashMap<String, Any>()
        params["Type"] = "Connect"
        params["Value"] = "Cancel"
        return params
    }
    override val prefix: String get() = "ZenveVex"

    companion object
}
