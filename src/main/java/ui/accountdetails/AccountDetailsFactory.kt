/*
 * Picks which account-details section to use for a bank account.
 */
package ui.accountdetails

import welrera.ru.repository.bankaccounts.datamodel.BankAccount2

class AccountDetailsFactory {

    companion object {
        fun create(bankAccountInfo: BankAccount2): AccountDetailsSection {
            // Only an explicit true gives the foreign section; false or null leads to the classic
            // one.
            return if (bankAccountInfo.isRurAccount == true) {
                ForeignAccountDetails(bankAccountInfo)
            } else {
                ClassicAccountDetails(bankAccountInfo)
            }
        }
    }
}
