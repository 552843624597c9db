/*
 * Card-prefixed descriptor for an appointed meeting, whose single Holder parameter is the access
 * flag as text.
 */
package cardevents

import app.analytics6.Descriptor

class AppointedMeetingEvent(
        private val hasAccess: Boolean
) : Descriptor {

    override val name: String = "Appointed Meeting"
    override val prefix: String = "Card"

    private val holderKey = "Holder"

    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            // True gives HasAccess and false gives NoAccess.
            put(holderKey,if (hasAccess == true) "HasAccess" else "NoAccess")
        }

}
