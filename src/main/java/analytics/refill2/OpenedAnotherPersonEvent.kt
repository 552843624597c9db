package analytics.refill2

import app.analytics6.Descriptor

class OpenedAnotherPersonEvent : Descriptor {

    override fun getName(): String = "Opened Another Person Layer"

    override fun getPrefix(): String = "Refill"

    /**
     * No parameters, so null is returned instead of an empty map.
     */
    override fun getParams(): HashMap<String, Any?>? = null

    companion object

}
