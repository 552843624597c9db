/*
 * Reports which TransferScreenElement the user chose as a "Transferred Between Accounts" event
 * under the "Refill" prefix. Its Choose parameter holds that element's label.
 */
package analytics.refill2

import app.analytics6.Descriptor

class TransferChooseEvent(private val transferAction: TransferScreenElement) : Descriptor {

    override val name: String get() = "Transferred Between Accounts"

    override val prefix: String get() = "Refill"

    override val params: HashMap<String, Any?> get() {
        return HashMap<String, Any?>().apply {
            put("Choose", transferAction.getLabel())
        }
    }

    companion object

}
