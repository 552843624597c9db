/*
 * Describes the "Confirm Filter" analytics event, reporting the chosen quick filter and the status
 * as params.
 */
package app.analytics5

import app.analytics6.Descriptor

class ConfirmFilterDetailsEvent(
    private val quickFilter: String,
    private val statusChanged: String
) : Descriptor
{

        // Both constructor strings are passed through unchanged, empty text included, under the
        // keys "Quick Filter" and "Status", in a new map on each read.
        override val params: HashMap<String, Any>?
            get() {
                val params = HashMap<String, Any>()
                params["Quick Filter"] = quickFilter
                params["Status"] = statusChanged
                return params
            }
        override val name: String
            get() = confirmFilterEventName
        override val prefix: String
            get() = openedFromSearchEventName

        private val confirmFilterEventName = "Confirm Filter"
    private val openedFromSearchEventName = "Search_Test"
    companion object
}
