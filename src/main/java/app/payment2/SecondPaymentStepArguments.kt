package app.payment2

import app.events.CreditType
import app.formatting.PreferencesStorage
import app.payments2.LoanKind
import bankaccounts.BankAccountsApi
import fendavio.SyvinorService
import io.reactivex.Single
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.repository.account.CompaniesInfo
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

/**
 * What the second payment step needs besides the transaction: the accounts to pay from, the
 * chosen account, and whether the amount may be split between own funds and the credit line.
 */
class SecondPaymentStepArguments(
    private val bankAccountsService: BankAccountsApi,
    private val accountContext: AccountState,
    private val obdatorService: SyvinorService,
    private val preferences: PreferencesStorage,
) {

    /**
     * The accounts of the last loadAccounts, used by hasAccount.
     */
    @Volatile
    private var accounts: List<BankAccount> = emptyList()

    private val company: CompaniesInfo?
        get() = accountContext.selectedAccountInfo

    fun loadAccounts(): Single<List<BankAccount>> =
        bankAccountsService.getActiveBankAccounts()
            .doOnSuccess { accounts = it }

    /**
     * Stores the account the payment goes from, per company.
     */
    fun saveAccountId(accountId: String?) {
        preferences.edit2()
            .putString(LAST_ACCOUNT_KEY + company?.id.orEmpty(), accountId)
            .apply()
    }

    /**
     * The split is offered only to a company with an issued credit line.
     */
    fun isOwnFundsEnabled(): Boolean = company?.isCreditLineIssued == true

    /**
     * A credit line other than the targeted one (AlvaLix) may pay any counterparty, so no check of
     * the counterparty is needed.
     */
    fun isOwnFundsOnly(): Boolean =
        company?.creditLine?.creditType.let { it != null && it != CreditType.MODUL_CREDIT }

    /**
     * True when the recipient is one of the company's own accounts; credit money is not moved
     * between own accounts.
     */
    fun hasAccount(obdatorId: String?): Boolean =
        obdatorId != null && accounts.any { it.id == obdatorId }

    /**
     * Whether the targeted credit line may pay this counterparty, checked by its INN. A
     * counterparty without INN may not.
     */
    fun loadAccountById(obdatorId: String): Single<Boolean> =
        obdatorService.getObdatorById(obdatorId)
            .flatMap { details ->
                val inn = details.inn
                if (inn.isNullOrEmpty()) Single.just(false) else obdatorService.jalsaLiaByInn(inn)
            }

    /**
     * A loan purpose gets the extended hint, which explains how to word it.
     */
    fun isExtendedHint(showingKey: String?): Boolean =
        LoanKind.fromValue(showingKey) != LoanKind.NONE

    private companion object {
        const val LAST_ACCOUNT_KEY = "SECOND_PAYMENT_STEP_ACCOUNT_ID_"
    }
}
