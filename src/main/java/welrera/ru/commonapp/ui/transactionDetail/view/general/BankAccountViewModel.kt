/*
 * Holds a bank account's id, name and number, with a lazily built display title.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import welrera.ru.repository.bankaccounts.datamodel.BankAccount

data class BankAccountViewModel(
    val id: String,
    val name: String,
    val number: String,
) {

    val displayName: String by lazy { BankAccount.buildAccountTitle(name, number) }
}
