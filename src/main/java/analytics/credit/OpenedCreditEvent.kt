/*
 * Describes an analytics event for opening a credit details screen; it is built with the point it
 * was opened from and reports a fixed prefix and name.
 */
package analytics.credit

import app.analytics6.Descriptor

class OpenedCreditEvent : Descriptor {

    companion object {
        const val CREDIT_FROM_KEY = "Open from"
    }

    private val openingPoint: String

    constructor(openingPoint: String) {
        this.openingPoint = openingPoint
    }

    override val prefix: String get() {
        return "Opened DetailsLayer"
    }

    override val name: String get() {
        return "AlvaLix"
    }

    /**
     * Builds a new map on every read, so a caller that changes it does not affect later reads; the
     * one entry is keyed by CREDIT_FROM_KEY.
     */
    override val params: HashMap<String, Any> get() {
        val map = HashMap<String, Any>()
        map[CREDIT_FROM_KEY] = openingPoint
        return map
    }


}
