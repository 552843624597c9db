/*
 * Lifecycle-observing contract to refresh, select a BankAccount2, and read the selection back as a
 * BankAccountRepository.
 */
package bankaccounts

import androidx.lifecycle.LifecycleObserver
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2

interface SelectedAccountHolder: LifecycleObserver {
    fun refresh()
    fun selectBankAccount(bankAccount: BankAccount2)
    fun getSelectedAccount(): BankAccountRepository
}
