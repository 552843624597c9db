package zenvevex

import java.util.HashMap

class ConnectSentOption(
    optionCode: String,
    from: String
) : TariffOption(
    optionCode= optionCode, from = from) {
    /**
     * Carries only Type; no Value key is sent with this event.
     */
    override fun getName(): String  = "Sent"
    override fun getParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["Type"] = "Connect"
        return params
    }
    override fun getPrefix(): String = "ZenveVex"

    companion object
}
