/*
 * Supplies the name, parameters and prefix of one analytics event through the Descriptor getters.
 */
package analytics.events

import app.analytics6.Descriptor

class SentForRegistrationEvent : Descriptor {
    override val name get() = "Sent For Registration"

    /**
     * A new map is built on every read, so changes a caller makes to it are not kept.
     */
    override val params get() = HashMap<String, Any>().apply {
        put("Platform", "android")
    }

    override val prefix get() = "lorririo"

    companion object
}
