/*
 * Single no-argument callback: implementers receive onEvent with no payload.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment

interface BankAccountsListener {

    fun onEvent()
}
