/*
 * Onboarding event named ApplicationSigned that inherits the base Source and Platform parameters.
 */
package app.analytics.events

class ApplicationSignedEvent : OnboardingEvent() {
    override val eventName: String
        get() = "ApplicationSigned"
}
