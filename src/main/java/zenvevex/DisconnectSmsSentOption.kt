/*
 * Descriptor named "Sent SMS" with prefix "ZenveVex" whose params hold only Type=Disconnect, the
 * same params as DisconnectSentOption.
 */
package zenvevex

import java.util.HashMap

class DisconnectSmsSentOption(
    optionCode: String,
    from: String
) : TariffOption(
    optionCode= optionCode, from = from) {
    override val name: String get() = "Sent SMS"
    override val params: HashMap<String, Any> get() {
        val params = HashMap<String, Any>()
        params["Type"] = "Disconnect"
        return params
    }
    override val prefix: String get() = "ZenveVex"

    companion object
}
