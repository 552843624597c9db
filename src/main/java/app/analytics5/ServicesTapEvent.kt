/*
 * Reports a tap on the Services screen: the prefix is "Services", the name is the chosen
 * ServicesTap's value, such as "Tapped Options", and there are no params.
 */
package app.analytics5

import app.analytics6.Descriptor

class ServicesTapEvent(private val servicesTapEvent: ServicesTap) : Descriptor {
    override val params: HashMap<String, Any>?
        get() = null
    override val name: String
        get() = servicesTapEvent.value
    override val prefix: String
        get() = getServicesTapEventName

    private val getServicesTapEventName = "Services"
    enum class ServicesTap(val value: String) {
        TAPPED_SERVICES("Tapped Services"),
        TAPPED_OPTIONS("Tapped Options")
    }
}
