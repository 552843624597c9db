/*
 * Sign-in analytics event for setting a password; it sends a prefix and a name but no parameters.
 */
package analytics.events2

class SetPasswordEvent : AnalyticsEvent(EventName.SET_PASSWORD.eventName) {
    override val prefix: String
        get() = eventPrefix
    override val name: String
        get() = eventName
    override val params: HashMap<String, Any>?
        get() = null
}
