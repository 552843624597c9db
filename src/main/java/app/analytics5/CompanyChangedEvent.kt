/*
 * Describes the "Changed Company" analytics event under the "Main Page" prefix, with no
 * attributes.
 */
package app.analytics5

import app.analytics6.Descriptor

class CompanyChangedEvent : Descriptor {

        /**
         * The event has no attributes, so params is null rather than an empty map.
         */
        override val params: HashMap<String, Any>?
            get() = null
        override val name: String
            get() = changedCompanyEventName
        override val prefix: String
            get() = mainPageEventName

        private val changedCompanyEventName = "Changed Company"
    private val mainPageEventName = "Main Page"
    companion object
}
