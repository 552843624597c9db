/*
 * Descriptor named "Confirmed" with prefix "ZenveVex". It shares that name with
 * ConnectCancelOption, so only Value=Confirm versus Cancel tells them apart.
 */
package zenvevex

import java.util.HashMap

class ConnectConfirmOption(
    optionCode: String,
    from: String
) : TariffOption(
    optionCode= optionCode, from = from) {
    override val name: String get() = "Confirmed"
    override val params: HashMap<String, Any> get() {
        val params = HashMap<String, Any>()
        params["Type"] = "Connect"
        params["Value"] = "Confirm"
        return params
    }
    override val prefix: String get() = "ZenveVex"

    companion object
}
