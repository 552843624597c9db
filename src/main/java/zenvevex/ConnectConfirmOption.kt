package zenvevex

import java.util.HashMap

class ConnectConfirmOption(
    optionCode: String,
    from: String
) : TariffOption(
    optionCode= optionCode, from = from) {
    /**
     * Shares the name "Confirmed" with the cancel event. Value "Confirm" marks the confirmation.
     */
    override fun getName(): String  = "Confirmed"
    override fun getParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["Type"] = "Connect"
        params["Value"] = "Confirm"
        return params
    }
    override fun getPrefix(): String = "ZenveVex"

    companion object
}
