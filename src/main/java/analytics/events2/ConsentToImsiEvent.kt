/*
 * Sign-in analytics event for IMSI consent, sent with no parameters.
 */
package analytics.events2

class ConsentToImsiEvent : AnalyticsEvent(EventName.CONSENT_TO_IMSI.eventName) {
    override val prefix: String
        get() = eventPrefix
    override val name: String
        get() = eventName
}
