/*
 * Serializable bundle of bank-account arguments: only the URI is required, and every other field
 * defaults to null.
 */
package bankaccounts

import java.io.Serializable

data class BankAccountArgs(
    val bankAccountUri: String,
    val bankAccountTitle: String? = null,
    val bankAccountNumber: String? = null,
    val bankAccountAmount: String? = null,
    val action: String? = null,
    val cardId: String? = null
) : Serializable
