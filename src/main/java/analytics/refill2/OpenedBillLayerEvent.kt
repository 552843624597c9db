package analytics.refill2

import app.analytics6.Descriptor

class OpenedBillLayerEvent : Descriptor {

    override fun getName(): String  = "Opened Bill Layer"

    override fun getPrefix(): String = "Refill"

    override fun getParams(): HashMap<String, Any?> {
        return HashMap<String,Any?>().apply {
            // Fixed value: this event always reports Refill Layer as its source.
            put("Open From","Refill Layer")
        }
    }

    companion object

}
