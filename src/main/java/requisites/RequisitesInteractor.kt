package requisites

import bankaccounts.BankAccountsApi
import io.reactivex.Observable
import io.reactivex.Single
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.repository.account.CompaniesInfo
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccountDetails

/**
 * Combines bank account calls with the user's default company.
 */
class RequisitesInteractor(
    private val bankAccountService: BankAccountsApi,
    private val baseData: UserSettings
) {
    fun getBankAccounts(): Single<List<BankAccount>> {
        return bankAccountService.getAllBankAccounts()
    }

    /**
     * Reads the default company from the user settings on every call; null when there is none.
     */
    fun getCurrentUser(): CompaniesInfo? {
        return baseData.defaultCompany2
    }

    /**
     * Looks the account up by its id.
     */
    fun getBankAccount(idBankAccount: String): Observable<BankAccountDetails> {
        return bankAccountService.getBankAccountById(idBankAccount)
    }
}
