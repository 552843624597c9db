/*
 * Describes the analytics event "Opened Credit Layer" under the prefix "Card", carrying the place
 * it was opened from.
 */
package app.card.layer

import app.analytics6.Descriptor

class OpenedCreditLayer(
    private val openFrom: String,
) : Descriptor {

    /** Наименование события */
    override val name: String = "Opened Credit Layer"

    /** Дополнительные параметры события */
    override val params: HashMap<String, Any>
        get() {
            // A fresh map is built on every read, so a change to one result never reaches later
            // reads.
            val result = HashMap<String, Any>()
            result["Open From"] = openFrom
            return result
        }

    /** Префикс назания события */
    override val prefix: String = "Card"
}
