/*
 * Lists account states. fromName needs the exact constant name and otherwise falls back to
 * Unknown.
 */
package app.enums

enum class AccountStatus {
    Unknown,
    Disconnected,
    Suspended,
    Connected,
    WaitingForPayment,
    ConnectedNotSelected;

    companion object {
        fun fromName(name: String): AccountStatus = values().firstOrNull { it.name == name } ?: Unknown
    }
}
