/*
 * Describes the "Opened Bill To Pay" event under the "Refill" prefix, and it sends no parameters.
 */
package analytics.refill2

import app.analytics6.Descriptor

class OpenedBillToPayEvent : Descriptor {

    override val name: String get() = "Opened Bill To Pay"

    override val prefix: String get() = "Refill"

    override val params: HashMap<String, Any?>? get() = null

    companion object

}
