package app.analytics.events2

import app.analytics6.Descriptor

class OpenedLandingEvent : Descriptor {
    override fun getName(): String {
        return "Opened Landing"
    }

    /**
     * A new map with fixed values is built on each call, so changing one map never affects later
     * events.
     */
    override fun getParams(): HashMap<String, Any?> {
        val params = hashMapOf<String, Any?>()
        params["From"] = "Settings"
        params["Platform"] = "android"
        return params
    }

    override fun getPrefix(): String {
        return "Mastercard Business Bonus"
    }

    companion object
}
