/*
 * Card analytics event whose one parameter, Has User, is sent as a raw boolean rather than a text
 * label.
 */
package cardevents

import app.analytics6.Descriptor

class SignerRequiredEvent(
        private val hasUser: Boolean,
) : Descriptor {
    override val prefix: String = "Card"

    override val name: String = "Signer Required"

    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            put("Has User", hasUser)
        }
}
