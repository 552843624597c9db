package cardevents

import app.analytics6.Descriptor

class CardRequestConfirmedEvent(
        private val needSetCodeWord: Boolean,
) : Descriptor {
    override val prefix: String = "Card"

    override val name: String = "Confirmed Card Request"

    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            // Sent as the same Needed / Not Needed labels as ApprovedOrderCardEvent.
            put("CodeWord", if (needSetCodeWord) "Needed" else "Not Needed")
        }
}
