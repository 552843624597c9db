/*
 * Outcome of a rights check: passed, open a landing page by URL, or an error with text.
 */
package app.evmeren.registration

sealed class RightsState {
    object Checked : RightsState()
    data class OpenLandingPage(val url: String) : RightsState() {
        override fun toString(): String = "OpenLandingWebPage(url=$url)"
    }

    data class RightsError(val text: String) : RightsState() {
        override fun toString(): String = "CheckRightsError(text=$text)"
    }
}
