package zenvevex

import java.util.HashMap

class DisconnectConfirmOption(
    optionCode: String,
    from: String
) : TariffOption(
    optionCode= optionCode, from = from) {
    /**
     * Shares the name "Confirmed" with the disconnect cancel event. Value "Confirm" tells them
     * apart.
     */
    override fun getName(): String  = "Confirmed"
    override fun getParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["Type"] = "Disconnect"
        params["Value"] = "Confirm"
        return params
    }
    override fun getPrefix(): String = "ZenveVex"

    companion object
}
