package zenvevex

import java.util.HashMap

class DisconnectSmsSentOption(
    optionCode: String,
    from: String
) : TariffOption(
    optionCode= optionCode, from = from) {
    /**
     * Has the same Type as DisconnectSentOption. Only the name "Sent SMS" separates the two.
     */
    override fun getName(): String  = "Sent SMS"
    override fun getParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["Type"] = "Disconnect"
        return params
    }
    override fun getPrefix(): String = "ZenveVex"

    companion object
}
