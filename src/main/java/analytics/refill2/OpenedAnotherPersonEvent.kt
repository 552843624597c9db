/*
 * Describes the "Opened Another Person Layer" event under the "Refill" prefix, and it sends no
 * parameters.
 */
package analytics.refill2

import app.analytics6.Descriptor

class OpenedAnotherPersonEvent : Descriptor {

    override val name: String get() = "Opened Another Person Layer"

    override val prefix: String get() = "Refill"

    override val params: HashMap<String, Any?>? get() = null

    companion object

}
