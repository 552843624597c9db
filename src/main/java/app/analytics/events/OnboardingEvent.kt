package app.analytics.events

import app.analytics6.Descriptor
import java.util.HashMap

/**
 * Base for onboarding analytics events; subclasses only supply eventName.
 */
abstract class OnboardingEvent : Descriptor {
    override fun getName(): String {
        return eventName
    }

    /**
     * Each call returns a new map holding Source "Mobile" and Platform "Android".
     */
    override fun getParams(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("Source", "Mobile")
            put("Platform", "Android")
        }
    }

    override fun getPrefix(): String {
        return "OnboardingMP"
    }

    abstract val eventName: String

    companion object
}
