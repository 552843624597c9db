/*
 * Describes the analytics event sent when a connection attempt ends, with a fixed prefix and name.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness

import app.analytics6.Descriptor

class SelteViaConnectedEvent(
        private val success: Boolean
) : Descriptor {
    override val prefix: String = "White Business"

    override val name: String = "Connected"

    override val params: HashMap<String, Any>
        get() {
            // A new map is built on every read, holding only Result set to Success or Fail.
            val mapOf = hashMapOf<String, Any>()
            mapOf["Result"] = if (success) "Success" else "Fail"

            return mapOf
        }
}
