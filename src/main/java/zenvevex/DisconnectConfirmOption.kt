/*
 * Descriptor named "Confirmed" with prefix "ZenveVex". It matches DisconnectCancelOption except
 * that Value is Confirm, and params is rebuilt on every read.
 */
package zenvevex

import java.util.HashMap

class DisconnectConfirmOption(
    optionCode: String,
    from: String
) : TariffOption(
    optionCode= optionCode, from = from) {
    override val name: String get() = "Confirmed"
    override val params: HashMap<String, Any> get() {
        val params = HashMap<String, Any>()
        params["Type"] = "Disconnect"
        params["Value"] = "Confirm"
        return params
    }
    override val prefix: String get() = "ZenveVex"

    companion object
}
