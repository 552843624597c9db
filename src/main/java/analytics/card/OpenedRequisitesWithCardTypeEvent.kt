/*
 * Analytics descriptor for Card / Opened Requisites whose Type parameter is the given
 * BankAccountType's value. Apart from that value, it matches OpenedRequisitesEvent.
 */
package analytics.card

import app.analytics6.Descriptor
import requisites2.BankAccountType

class OpenedRequisitesWithCardTypeEvent(private val cardType: BankAccountType) : Descriptor {
    override val prefix: String
        get() = "Card"
    override val name: String
        get() = "Opened Requisites"
    override val params: HashMap<String, Any>
        get() {
            return hashMapOf(
                "Type" to cardType.value
            )
        }
}
