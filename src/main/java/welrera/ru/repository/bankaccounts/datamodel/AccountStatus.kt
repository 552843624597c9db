/*
 * Converts a server status code string to an enum constant by exact match on serverName.
 */
package welrera.ru.repository.bankaccounts.datamodel

enum class AccountStatus(val serverName: String) {
    ACTIVE(serverName = "A"),
    SUSPEND(serverName = "S"),
    LOCKED(serverName = "L"),
    INACTIVE(serverName = "I");

    companion object {
        fun fromServerName(serverName: String): AccountStatus {
            AccountStatus.values().forEach {
                if (it.serverName == serverName) {
                    return it
                }
            }
            // Any unmatched code, such as "X", becomes INACTIVE instead of throwing.
            return INACTIVE
        }
    }
}
