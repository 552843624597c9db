package analytics

import app.analytics6.Descriptor

class CardBlockReasonEvent(private val reason: String) : Descriptor {

    companion object {
        private const val eventName: String = "Chose Reason To Block"
        private const val eventPrefix: String = "Card Account"
    }

    override fun getName(): String {
        return eventName
    }

    /**
     * A new map is built on each call, with the one key "Reason" set to the constructor value.
     */
    override fun getParams(): HashMap<String, Any>? {
        val hashMap = HashMap<String, Any>()
        hashMap["Reason"] = reason
        return hashMap
    }

    override fun getPrefix(): String {
        return eventPrefix
    }
}
