/*
 * Analytics descriptor for Card / Sent Requisites, with a Type parameter read from the given
 * BankAccountType's value on each params access.
 */
package analytics.card

import app.analytics6.Descriptor
import requisites2.BankAccountType

class SentRequisitesEvent(private val cardType: BankAccountType) : Descriptor {
    override val prefix: String
        get() = "Card"
    override val name: String
        get() = "Sent Requisites"
    override val params: HashMap<String, Any>
        get() {
            return hashMapOf(
                "Type" to cardType.value
            )
        }
}
