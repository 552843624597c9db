/*
 * Builds the logged-in analytics event, which carries the device's current theme as its only
 * parameter.
 */
package analytics.events2

import android.content.res.Configuration

class LoggedInEvent(
    private val systemTheme: SystemTheme
) : AnalyticsEvent(
    eventName = EventName.LOGGED_IN.eventName
) {
    enum class SystemTheme(val value: String) {
        LIGHT("Light"),
        DARK("Dark"),
        UNDEFINED("Undefined");

        companion object {
            /**
             * Compares only against the night-mode constants, so callers must pass uiMode masked
             * with UI_MODE_NIGHT_MASK; any other value, UI_MODE_NIGHT_UNDEFINED included, gives
             * UNDEFINED.
             */
            fun fromUiMode(uiMode: Int): SystemTheme {
                return when (uiMode) {
                    Configuration.UI_MODE_NIGHT_YES -> DARK
                    Configuration.UI_MODE_NIGHT_NO -> LIGHT
                    else -> UNDEFINED
                }
            }
        }
    }

    override val prefix: String
        get() = eventPrefix

    override val name: String
        get() = eventName

    /**
     * Builds a fresh map on each read, keyed "SystemTheme".
     */
    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            put("SystemTheme", systemTheme.value)
        }
}
