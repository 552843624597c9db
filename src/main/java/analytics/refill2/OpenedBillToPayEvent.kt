package analytics.refill2

import app.analytics6.Descriptor

class OpenedBillToPayEvent : Descriptor {

    override fun getName(): String = "Opened Bill To Pay"

    override fun getPrefix(): String = "Refill"

    /**
     * Returns null rather than an empty map; this event has no parameters.
     */
    override fun getParams(): HashMap<String, Any?>? = null

    companion object

}
