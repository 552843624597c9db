/*
 * Onboarding event whose name is supplied by the caller. Its only parameter, Result, records
 * whether the button was Added or Skipped.
 */
package app.analytics.events

import java.util.HashMap

class ButtonClickedEvent(private val clickedButton: ClickedButton, override val eventName: String) : OnboardingEvent() {
    override val name: String get() {
        return eventName
    }

    /**
     * This replaces the base parameters rather than extending them, so Source and Platform are not
     * sent. A new map is built on each read.
     */
    override val params: HashMap<String, Any> get() {
        val params = HashMap<String, Any>()
        params["Result"] = clickedButton.buttonName
        return params
    }

    enum class ClickedButton(val buttonName: String) {
        ADDED("Added"), SKIPPED("Skipped");

    }

    companion object

}
