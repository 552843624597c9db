/*
 * Immutable product record where every field except productName has a default, with both flags
 * false.
 */
package bank.service

data class BankServiceCommon(
        val productName: String,

        val showToUser: Boolean = false,

        val description: String = "",

        val isEnabled: Boolean = false
)
