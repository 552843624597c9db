/*
 * Describes the analytics event for opening a letter under the CurrencyTransfer prefix, recording
 * the source screen with the OpenFrom values it borrows from OpenPaymentEvent.
 */
package app.analytics2

import app.analytics6.Descriptor

class OpenLetterEvent(
    private val openFrom: OpenPaymentEvent.OpenFrom,
) : Descriptor {

    override val prefix = "CurrencyTransfer"

    override val name = "Open letter"

    override val params: HashMap<String, Any>
        get() = hashMapOf<String, Any>().apply {
            this["Open From"] = openFrom.value
        }

    companion object
}
