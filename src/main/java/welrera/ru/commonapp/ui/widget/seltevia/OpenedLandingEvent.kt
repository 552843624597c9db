/*
 * Analytics descriptor for opening the landing, with a fixed prefix and name and a single "Open
 * From" parameter that holds the source passed in.
 */
package welrera.ru.commonapp.ui.widget.seltevia

import app.analytics6.Descriptor

class OpenedLandingEvent(private val openFrom: String) :
    Descriptor {
    override val prefix: String
        get() = "White Business"
    override val name: String
        get() = "Opened Landing"

    override val params: HashMap<String, Any>?
        get() {
            // A new map is built on every read, so changes made to a returned map never reach
            // later reads.
            val params = HashMap<String, Any>()
            params["Open From"] = openFrom
            return params
        }

    companion object {
    }
}
