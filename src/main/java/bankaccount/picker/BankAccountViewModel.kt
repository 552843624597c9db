/*
 * Serializable row data for the account picker; the secondary constructor copies a Bank's name and
 * accountRS.
 */
package bankaccount.picker

import company.Bank
import java.io.Serializable

data class BankAccountViewModel (
    val bank: String?,
    val account: String?,
    var selected: Boolean
) : Serializable {

    constructor(bank: Bank, selected: Boolean) : this(
        bank = bank.name,
        account = bank.accountRS,
        selected = selected
    )
}
