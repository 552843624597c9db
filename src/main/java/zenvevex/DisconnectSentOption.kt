package zenvevex

import java.util.HashMap

class DisconnectSentOption(
    optionCode: String,
    from: String
) : TariffOption(
    optionCode= optionCode, from = from) {
    /**
     * Carries only Type. The name "Sent" separates it from the SMS variant.
     */
    override fun getName(): String  = "Sent"
    override fun getParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["Type"] = "Disconnect"
        return params
    }
    override fun getPrefix(): String = "ZenveVex"

    companion object
}
