package analytics.events

import app.analytics6.Descriptor

class SentForRegistrationEvent : Descriptor {
    override fun getName() = "Sent For Registration"

    /**
     * A new map is built on every call; only Platform is sent.
     */
    override fun getParams() = HashMap<String, Any>().apply {
        put("Platform", "android")
    }

    override fun getPrefix() = "lorririo"

    companion object
}
