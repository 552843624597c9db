/*
 * Describes the "Modal Result" event under the "Modal To Web" prefix, recording where the modal
 * was opened, the track type and how the user left it.
 */
package app.analytics5

import app.analytics6.Descriptor

class ModalToWebEvent(
    private val openedFrom: ModalOpenSource,
    private val type: String,
    private val result: ModalResult
) : Descriptor {

    /**
     * Builds a new map on each read; the source and result become their display strings, and the
     * track type string goes in as given.
     */
    override val params: HashMap<String, Any>?
        get() {
            val params = HashMap<String, Any>()
            params.put("Open from", openedFrom.value)
            params.put("Track type", type)
            params.put("Result", result.value)
            return params;
        }
    override val name: String
        get() = modalResultEvenName
    override val prefix: String
        get() = modalToWebEvenName

    private val modalToWebEvenName = "Modal To Web"
    private val modalResultEvenName = "Modal Result"

    enum class ModalOpenSource(val value: String) {
        MAIN("Main"),
        DRAFT("Draft"),
        CHAT("Chat"),
        EVENTS_LAYER("Events Layer")
    }

    /**
     * toString is overridden to return value, so string templates and concatenation print "Go To
     * Web" rather than GO_TO_WEB.
     */
    enum class ModalResult(val value: String) {
        CLOSE("Close"),
        GO_TO_WEB("Go To Web"),
        UNKNOWN("Unknown");

        companion object {
            /**
             * Matches value exactly and case-sensitively: "Go To Web" gives GO_TO_WEB, while "go
             * to web", an unmatched string or null all give UNKNOWN. It never throws.
             */
            fun fromValue(value: String?): ModalResult {
                if (value == null) return UNKNOWN
                for (modalResult in values()) {
                    if (modalResult.value == value) {
                        return modalResult
                    }
                }
                return UNKNOWN
            }
        }

        override fun toString(): String {
            return value
        }

    }

    companion object
}
