/*
 * Analytics descriptor that reports the chosen card block reason: the name and prefix are fixed,
 * and the reason goes into the params.
 */
package analytics

import app.analytics6.Descriptor

class CardBlockReasonEvent(private val reason: String) : Descriptor {

    companion object {
        private const val eventName: String = "Chose Reason To Block"
        private const val eventPrefix: String = "Card Account"
    }

    override val name: String get() {
        return eventName
    }

    /**
     * Builds a fresh map on each read, holding the single Reason entry.
     */
    override val params: HashMap<String, Any>? get() {
        val hashMap = HashMap<String, Any>()
        hashMap["Reason"] = reason
        return hashMap
    }

    override val prefix: String get() {
        return eventPrefix
    }
}
