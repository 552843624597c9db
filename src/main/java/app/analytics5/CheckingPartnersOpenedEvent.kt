/*
 * Describes the "Checking Partners" / "Opened" analytics event, with the prefix and name fixed and
 * two params taken from the constructor: where the screen was opened from and whether this is a
 * new check or an update.
 */
package app.analytics5

import app.analytics6.Descriptor

class CheckingPartnersOpenedEvent(
    private val openedFrom: CheckingPartnersOpenSource,
    private val type: CheckingPartnersType
) : Descriptor {

        /**
         * Builds a new map on each read and stores the enums' display strings, not the constants:
         * CONTACT_CARD with UPDATE gives {"Open from": "Contact Card", "Type": "Update"}.
         */
        override val params: HashMap<String, Any>?
            get() {
                val params = HashMap<String, Any>()
                params["Open from"] = openedFrom.value
                params["Type"] = type.value
                return params
            }
        override val name: String
            get() = checkingPartnersOpenedEventName
        override val prefix: String
            get() = checkingPartnersEventName

        private val checkingPartnersOpenedEventName = "Opened"
    private val checkingPartnersEventName = "Checking Partners"

    /**
     * Only the value strings reach analytics, so renaming a constant changes nothing that is
     * reported, but editing a string does.
     */
    enum class CheckingPartnersOpenSource(val value: String) {
        LANDING_WB("Landing WB"),
        CONTACT_CARD("Contact Card"),
        PAYMENT("Payment"),
        NEW_PAYMENT("New Payment"),
        CONTACT_LIST("Contact List")

    }

    enum class CheckingPartnersType (val value: String){
        NEW_CHECK ("New Check"),
        UPDATE ("Update")
    }
    companion object

}
