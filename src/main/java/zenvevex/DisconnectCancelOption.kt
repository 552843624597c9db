package zenvevex

import java.util.HashMap

class DisconnectCancelOption(
    optionCode: String,
    from: String
) : TariffOption(
    optionCode= optionCode, from = from) {
    /**
     * Reported under the name "Confirmed". Only Value "Cancel" tells it apart from the disconnect
     * confirm event.
     */
    override fun getName(): String  = "Confirmed"
    override fun getParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["Type"] = "Disconnect"
        params["Value"] = "Cancel"
        return params
    }
    override fun getPrefix(): String = "ZenveVex"

    companion object
}
