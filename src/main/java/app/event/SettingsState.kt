/*
 * Read-only contract of state flags and texts; only title and code may be null.
 */
package app.event

interface SettingsState {
    val isReady: Boolean
    val isVisible: Boolean
    val title: String?
    val subtitle: String
    val isActive: Boolean
    val message: String
    val description: String
    val isSelected: Boolean
    val code: String?
    /** The signed-in user's phone number. */
    val phoneNumber: String
}
