/*
 * Base for sign-in analytics events: subclasses pass a name from EventName, share the fixed
 * "SignIn" prefix and report no parameters unless they override params.
 */
package analytics.events2

import app.analytics6.Descriptor

abstract class AnalyticsEvent(protected val eventName: String) : Descriptor {

    enum class EventName(val eventName: String) {
        LOGGED_IN("Logged In"),
        SET_PASSWORD("Set Password"),
        SET_CODEWORD("Set CodeWord"),
        CONSENT_TO_IMSI("\u0421onsent to IMSI")
    }

    protected val eventPrefix: String = "SignIn"

    override val params: HashMap<String, Any>?
        get() = null

    companion object
}
