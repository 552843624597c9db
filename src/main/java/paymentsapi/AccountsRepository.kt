/*
 * Declares three reads, each an RxJava Single: ShortBankAccount items from observeCompanies, and
 * SelectableBankAccount lists from observeAccounts and observeActiveAccounts.
 */
package paymentsapi

import app.account.SelectableBankAccount
import app.account.ShortBankAccount
import io.reactivex.Single

interface AccountsRepository {
    fun observeCompanies(): Single<List<ShortBankAccount>>
    fun observeAccounts(): Single<List<SelectableBankAccount>>
    fun observeActiveAccounts(): Single<List<SelectableBankAccount>>
}
