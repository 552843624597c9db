/*
 * Reports the edited account text of one BankAccountView; usable as a lambda.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view

fun interface BankAccountChangeListener {
    fun onBankAccountChanged(bankAccount: String)
}
