/*
 * Describes one fixed analytics event: a constant name, a constant prefix, and a new parameter map
 * on each read that records Settings as the source and android as the platform.
 */
package app.analytics.events2

import app.analytics6.Descriptor

class OpenedLandingEvent : Descriptor {
    override val name: String get() {
        return "Opened Landing"
    }

    override val params: HashMap<String, Any?> get() {
        val params = hashMapOf<String, Any?>()
        params["From"] = "Settings"
        params["Platform"] = "android"
        return params
    }

    override val prefix: String get() {
        return "Mastercard Business Bonus"
    }

    companion object
}
