/*
 * A singleton descriptor for "Confirm Filter" under the "Search" prefix, whose only param is a
 * fixed "Open from" of "Search".
 */
package app.analytics5

import app.analytics6.Descriptor

/**
 * As an object it has a single shared instance, so it holds no per-report data and every report of
 * it is identical.
 */
object ConfirmFilterEvent : Descriptor {

    override val params: HashMap<String, Any>?
            get() {
                val params = HashMap<String, Any>()
                params["Open from"] = "Search"
                return params
            }
        override val name: String
            get() = confirmFilterEventName
        override val prefix: String
            get() = openedFromSearchEventName

        private val confirmFilterEventName = "Confirm Filter"
    private val openedFromSearchEventName = "Search"

}
