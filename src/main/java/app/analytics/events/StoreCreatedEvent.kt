/*
 * Onboarding event named StoreCreated that inherits the base Source and Platform parameters.
 */
package app.analytics.events

class StoreCreatedEvent : OnboardingEvent() {
    override val eventName: String
        get() = "StoreCreated"
}
