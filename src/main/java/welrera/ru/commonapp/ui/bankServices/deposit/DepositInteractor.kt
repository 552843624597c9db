/*
 * Wraps the deposit repository, the bank accounts API and the account state for the deposit
 * presenter, returning RxJava streams. Most methods pass calls straight to the repository.
 * loadBankAccounts also records whether any account has an active block, and getHasAccounts then
 * reports that flag, so it is meaningful only after a load has succeeded.
 */
package welrera.ru.commonapp.ui.bankServices.deposit

import bankaccounts.BankAccountsApi
import app.deposit3.DepositInfo
import app.deposit3.DepositRepository
import app.deposit2.AccountRequest
import app.deposit2.CalcDepositResultDto
import app.deposit2.DepositCreateRequest as DepositCreateDto
import app.deposit2.DepositOpenRequest as DepositOpenDto
import app.deposit2.OpenDepositInfoDto
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccountDetails

class DepositInteractor(
    private val depositService: DepositRepository,
    private val accountContext: AccountState,
    private val bankAccountService: BankAccountsApi
) {
    /**
     * False until a loadBankAccounts call succeeds; then true if any account has at least one
     * active block.
     */
    private var hasAccounts: Boolean = false

    fun getPhone(): String = accountContext.phone

    /**
     * Opening is allowed only when the account state reports a company signer.
     */
    fun canOpenDeposit() = accountContext.hasCompanySigner()

    fun getHasAccounts() = hasAccounts

    /**
     * Takes only the first emitted list, failing if the stream ends without one, stores the ready
     * flag as a side effect, and passes the same list on.
     */
    fun loadBankAccounts(): Single<List<BankAccount>> = bankAccountService.getBankAccounts().firstOrError().flatMap {
        hasAccounts = it.hasReadyAccounts()
        Single.just(it)
    }

    fun closeDeposit(accountId: String): Single<String> {
        return depositService.closeDeposit(AccountRequest(accountId))
    }

    /**
     * An empty account list gives false.
     */
    private fun List<BankAccount>.hasReadyAccounts() = any { it.hasReadyBlocks() }

    private fun BankAccount.hasReadyBlocks() = blocks.any { block -> block.isActive() }

    fun getBankAccount(bankAccountId: String): Observable<BankAccountDetails> =
        bankAccountService.getBankAccountById(bankAccountId)

    fun openDepositEnterCode(code: String, requestId: String): Single<OpenDepositInfoDto> {
        return depositService.openDepositEnterCode(code, requestId)
    }

    fun loadDepositProducts(): Single<List<DepositInfo>> {
        return depositService.getDeposits()
    }

    fun calcDeposit(calcDepositDto: DepositCreateDto): Single<CalcDepositResultDto> {
        return depositService.calcDeposit(calcDepositDto)
    }

    fun closeDepositEnterCode(code: String, requestId: String): Completable {
        return depositService.closeDepositEnterCode(code, requestId)
    }

    fun openDeposit(openDepositDto: DepositOpenDto): Single<String> {
        return depositService.openDeposit(openDepositDto)
    }
}
