/*
 * Describes a card-account analytics event: the name is the chosen enum constant's display string,
 * such as "Open CVV" for OPEN_CVV, and the prefix is fixed.
 */
package analytics.events3

import app.analytics6.Descriptor

class CardAccountEvent(private val event: CardAccountEventType) : Descriptor {

    override val name: String
        get() = event.eventName

    /**
     * Set once to null and never replaced, so these events carry no parameters.
     */
    override val params: HashMap<String, Any>? = null

    override val prefix: String
        get() = "Card Account"

    enum class CardAccountEventType(val eventName: String) {
        OPEN_PAN("Open PAN"),
        OPEN_CVV("Open CVV"),

        REQUEST_PAN("Request PAN"),
        REQUEST_CVV("Request CVV"),

        RESPONSE_PAN("Response PAN"),
        RESPONSE_CVV("Response CVV"),

        ERROR_RESPONSE_PAN("Error Response PAN"),
        ERROR_RESPONSE_CVV("Error Response CVV"),
        ;
    }
}
