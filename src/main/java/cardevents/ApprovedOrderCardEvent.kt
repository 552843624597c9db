/*
 * Card-prefixed descriptor for an approved card order, reporting whether a code word must be set.
 */
package cardevents

import app.analytics6.Descriptor

class ApprovedOrderCardEvent(
        private val needSetCodeWord: Boolean,
) : Descriptor {
    override val prefix: String = "Card"

    override val name: String = "Approved Order Card"

    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            // True maps to Needed and false to Not Needed.
            put("CodeWord", if (needSetCodeWord) "Needed" else "Not Needed")
        }

}
