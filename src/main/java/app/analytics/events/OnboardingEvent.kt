/*
 * Base for onboarding analytics events. Subclasses supply only eventName, which becomes the name.
 * The prefix is fixed to OnboardingMP, and the default parameters send Source=Mobile and
 * Platform=Android.
 */
package app.analytics.events

import app.analytics6.Descriptor
import java.util.HashMap

abstract class OnboardingEvent : Descriptor {
    override val name: String get() {
        return eventName
    }

    override val params: HashMap<String, Any> get() {
        return HashMap<String, Any>().apply {
            put("Source", "Mobile")
            put("Platform", "Android")
        }
    }

    override val prefix: String get() {
        return "OnboardingMP"
    }

    abstract val eventName: String

    companion object
}
