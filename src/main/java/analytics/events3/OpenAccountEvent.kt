/*
 * Describes the "Open Account" analytics event under the "Main Page" prefix, tagged with the kind
 * of account opened.
 */
package analytics.events3

import app.analytics6.Descriptor

class OpenAccountEvent(private val accountType: AccountType) : Descriptor {

    enum class AccountType {
        Account,
        CardAcc,
        Card,
        Currency,
        Marketcard,
        Obbeno,
    }

    override val name: String
        get() = "Open Account"

    /**
     * Builds a new map on each read from the enum constant's name, so Card gives "Account Type" to
     * "Card".
     */
    override val params: HashMap<String, Any>?
        get() {
            val param = HashMap<String, Any>()
            param["Account Type"] = accountType.name
            return param
        }

    override val prefix: String
        get() = "Main Page"

    companion object
}
