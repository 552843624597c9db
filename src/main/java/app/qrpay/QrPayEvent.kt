package app.qrpay

import app.analytics6.Descriptor

class QrPayEvent(private val event: SbpPaymentEvent) : Descriptor {
    override fun getPrefix(): String? {
        return "QR Pay"
    }

    override val name: String
        get() = event.action

    /**
     * Events carry no parameters, only the prefix and the name.
     */
    override fun getParams(): HashMap<String, Any>? {
        return null
    }
}
