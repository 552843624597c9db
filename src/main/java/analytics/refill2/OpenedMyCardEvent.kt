package analytics.refill2

import app.analytics6.Descriptor

class OpenedMyCardEvent : Descriptor {

    override fun getName(): String = "Opened My Card Layer"

    override fun getPrefix(): String = "Refill"

    /**
     * Null means no parameters are attached to this event.
     */
    override fun getParams(): HashMap<String, Any?>? = null

    companion object

}
