/*
 * Descriptor named "Sent" with prefix "ZenveVex" whose params hold only Type=Connect, with no
 * Value key, rebuilt on each read.
 */
package zenvevex

import java.util.HashMap

class ConnectSentOption(
    optionCode: String,
    from: String
) : TariffOption(
    optionCode= optionCode, from = from) {
    override val name: String get() = "Sent"
    override val params: HashMap<String, Any> get() {
        val params = HashMap<String, Any>()
        params["Type"] = "Connect"
        return params
    }
    override val prefix: String get() = "ZenveVex"

    companion object
}
