/*
 * Adapts a checking account to AccountDataChoice, exposing its account name as name and account
 * number as number.
 */
package account.model

import app.accountdata.AccountDataChoice

class CheckingAccount(
    val accountName: String,
    private val id: String,
    val accountNumber: String,
    val isMainCheckingAccount: Boolean
) : AccountDataChoice {
    override val name: String
        get() = accountName

    override val number: String
        get() = accountNumber
}
