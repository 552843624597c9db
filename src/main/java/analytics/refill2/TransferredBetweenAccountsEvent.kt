/*
 * Describes the "Transferred Between Accounts" event under the "Refill" prefix, sending the given
 * open source as its only parameter, Open From.
 */
package analytics.refill2

import app.analytics6.Descriptor

class TransferredBetweenAccountsEvent(private val openFrom : String) : Descriptor {

    override val name: String get() = "Transferred Between Accounts"

    override val prefix: String get() = "Refill"

    override val params: HashMap<String, Any?> get() {
        return HashMap<String, Any?>().apply {
            put("Open From",openFrom)
        }
    }

    companion object

}
