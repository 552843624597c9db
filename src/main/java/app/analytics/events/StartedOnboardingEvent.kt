/*
 * Onboarding event named StartedOnboarding that inherits the base Source and Platform parameters.
 */
package app.analytics.events

class StartedOnboardingEvent : OnboardingEvent() {
    override val eventName: String
        get() = "StartedOnboarding"
}
