/*
 * Describes the parameterless "Opened Profile" analytics event under the "Main Page" prefix.
 */
package app.analytics5

import app.analytics6.Descriptor

class OpenedProfileEvent : Descriptor {


        override val params: HashMap<String, Any>?
            get() = null
        override val name: String
            get() = openedProfileEventName
        override val prefix: String
            get() = mainPageEventName

        private val openedProfileEventName = "Opened Profile"
    private val mainPageEventName = "Main Page"
}
