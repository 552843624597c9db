/*
 * Analytics descriptor with the fixed prefix "QR Pay", the event's action text as its name, and no
 * parameters.
 */
package app.qrpay

import app.analytics6.Descriptor

class QrPayEvent(private val event: SbpPaymentEvent) : Descriptor {
    override val prefix: String get() {
        return "QR Pay"
    }

    override val name: String
        get() = event.action

    override val params: HashMap<String, Any>? get() {
        return null
    }
}
