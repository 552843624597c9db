/*
 * Card-prefixed analytics descriptor for a card activation, with the given holder string as its
 * only parameter.
 */
package cardevents

import app.analytics6.Descriptor

class ActivatedCardEvent(
        private val holder: String
) : Descriptor {

    override val prefix: String = "Card"
    override val name: String = "Activated Card"
    private val holderKey = "Holder"
    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            put(holderKey, holder)
        }

}
