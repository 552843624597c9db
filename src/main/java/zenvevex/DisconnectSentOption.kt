/*
 * Descriptor named "Sent" with prefix "ZenveVex" whose params hold only Type=Disconnect. It
 * differs from DisconnectSmsSentOption only in name.
 */
package zenvevex

import java.util.HashMap

class DisconnectSentOption(
    optionCode: String,
    from: String
) : TariffOption(
    optionCode= optionCode, from = from) {
    override val name: String get() = "Sent"
    override val params: HashMap<String, Any> get() {
        val params = HashMap<String, Any>()
        params["Type"] = "Disconnect"
        return params
    }
    override val prefix: String get() = "ZenveVex"

    companion object
}
