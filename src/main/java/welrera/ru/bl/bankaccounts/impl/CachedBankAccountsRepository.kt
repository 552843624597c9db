/*
 * Serves the bank-account queries of BankAccountsApi by reading the card service's account lists
 * and narrowing them with filters. Most queries start from loadWelreRaAccounts, which keeps only
 * WelreRa accounts and records whether any open one has cards; Observable methods pass on every
 * list it emits, while Single methods take only the first. Account details come from the
 * bank-account service by URI, and card changes are written back by passing the changed details to
 * the selected-account holder. invalidateCache clears the caches of both services.
 */
package welrera.ru.bl.bankaccounts.impl

import android.annotation.SuppressLint
import app.logging.warnThrowable
import banking.Bank
import bankaccounts.BankAccountRepository
import bankaccounts.BankAccountsApi
import bankaccounts.CardsRepository
import bankaccounts.SelectedAccountHolder
import bankaccounts.di.BankAccountsRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccountDetails
import welrera.ru.repository.bankaccounts.datamodel.CreditInfo
import okhttp3.ResponseBody

class CachedBankAccountsRepository(
    private val bankAccountsRepository: BankAccountsRepository,
    private val obbenoAccountsService: CardsRepository,
    private val bankAccountService: BankAccountRepository,
    private val bankAccountManager: SelectedAccountHolder
) : BankAccountsApi {

    /**
     * Set from the most recent list that passed through loadWelreRaAccounts and read by
     * hasOverdraft; it stays false until the first list arrives.
     */
    private var hasCardAccounts: Boolean = false

    /**
     * Emits again each time the card service emits, and each list holds only the open WelreRa
     * accounts.
     */
    override fun getBankAccounts(): Observable<List<BankAccount>> {
        return loadWelreRaAccounts()
            .map(ActiveAccountsFilter)
    }

    override fun getUserBankAccounts(): Single<List<BankAccount>> {
        // firstOrError takes only the first emitted list, and fails with NoSuchElementException if
        // the source completes without one.
        return loadWelreRaAccounts()
            .firstOrError()
            .map { accounts -> accounts.filter(::isNotClosed) }
    }

    override fun getBankAccountsByCurrency(currency: String): Single<List<BankAccount>> {
        return getUserBankAccounts()
            .map { accounts -> accounts.filter { it.currency == currency } }
    }

    // Also remembers whether any open account has cards.
    private fun loadWelreRaAccounts(): Observable<List<BankAccount>> {
        return obbenoAccountsService.getCards()
            .map(WelreRaAccountFilter)
            .map {
                // The map returns the list unchanged; this assignment is its only side effect.
                hasCardAccounts = it.any { account -> account.hasCards() && account.isNotClosed }
                it
            }
    }

    @SuppressLint("CheckResult")
    override fun deleteBankAccount(cardId: String) {
        // The single-argument call relies on the interface defaults for bankAccountId and
        // forceRemoteUpdate, so the owning account is looked up among the user's open accounts.
        getBankAccountByCardId(cardId)
            .take(1)
            .subscribe({ account ->
                account.cards?.firstOrNull { it.id == cardId }?.apply {
                    // The change is made on the card object inside the details, and the whole
                    // account is then handed to selectBankAccount.
                    this.blockingProcess = true
                    this@CachedBankAccountsRepository.bankAccountManager.selectBankAccount(account)
                }
            }, { warnThrowable(it) })
    }

    override fun getBankAccountByCardId(
        cardId: String,
        bankAccountId: String?,
        forceRemoteUpdate: Boolean
    ): Observable<BankAccountDetails> {
        // Without a bankAccountId, the owning account is found through its cards. If no open
        // account has the card, first throws, and the stream ends with that error.
        return if (bankAccountId == null) {
            getUserBankAccounts()
                .map { bankAccounts ->
                    bankAccounts.first { it.cards?.any { card -> cardId == card.id } == true }
                }
                .flatMapObservable {
                    // Leaves out bankCode, so the interface's default is used to build the URI.
                    getBankAccountById(it.id, forceRemoteUpdate = forceRemoteUpdate)
                }
        } else {
            getBankAccountById(bankAccountId, forceRemoteUpdate = forceRemoteUpdate)
        }
    }

    /**
     * Unlike deleteBankAccount, every details emission is handled until the returned Disposable is
     * disposed.
     */
    override fun getCard(cardId: String): Disposable {
        return getBankAccountByCardId(cardId)
            .subscribe(
                { account ->
                    val removeIndex = account.cards.orEmpty().indexOfFirst { it.id == cardId }

                    // indexOfFirst gives -1 when the card is missing or the card list is null, and
                    // nothing is selected then. For example, with cards [a, b, c] and cardId b,
                    // index 1 is removed and [a, c] is selected.
                    if (removeIndex != -1) {
                        account.cards?.removeAt(removeIndex)
                        bankAccountManager.selectBankAccount(account)
                    }
                },
                { warnThrowable(it) }
            )
    }
    override fun getBankAccountById(
        id: String,
        bankCode: String,
        forceRemoteUpdate: Boolean
    ): Observable<BankAccountDetails> {
        // For example, id "42" with bankCode "x" gives "obbeno/x/bankaccounts/42".
        return getBankAccountByUri("obbeno/$bankCode/bankaccounts/$id", forceRemoteUpdate)
    }

    override fun getBankAccountByUri(
        uri: String,
        forceRemoteUpdate: Boolean
    ): Observable<BankAccountDetails> {
        return bankAccountService.getBankAccountByUri2(uri, forceRemoteUpdate)
    }

    /**
     * Runs under the instance lock, so concurrent invalidations clear the two caches one after the
     * other without interleaving.
     */
    @Synchronized
    override fun invalidateCache() {
        obbenoAccountsService.clearCache()
        bankAccountService.clearCache()
    }

    private fun isNotClosed(it: BankAccount) = it.isNotClosed

    override fun observeBankAccounts(): Flowable<List<BankAccount>> {
        return loadWelreRaAccounts()
            .map { accounts ->
                accounts.asSequence()
                    .filter(::isNotClosed)
                    .filterNot(::isTransitAccount)
                    .filterNot(::isOverdraft)
                    .filterNot(::isSpecialAccount)
                    .toList()
            }
            .toFlowable(BackpressureStrategy.MISSING)
    }

    private fun isSpecialAccount(it: BankAccount): Boolean = it.isSpecialAccount

    private fun isOverdraft(it: BankAccount): Boolean = it.isOverdraft()

    private fun isTransitAccount(it: BankAccount): Boolean = it.isTransitAccount()

    override fun getCheckingAccount(checkingAccountId: String): Single<BankAccount> {
        return getUserBankAccounts()
            .flatMap { accounts ->
                val checkingCard =
                    accounts.find { bankAccount -> bankAccount.id == checkingAccountId }

                // Is null when the id is not among the user's open accounts.
                val rkoContractCode = checkingCard?.rKOContractCode

                // A checking account is its own; another account (a card account) gives the checking account of its contract.
                val checkingAccount = checkingCard?.takeIf { it.isCheckingAccount() } ?: accounts.asSequence()
                    .filterNot { it.id == checkingAccountId }
                    .firstOrNull { it.rKOContractCode == rkoContractCode }

                // A throw inside flatMap reaches subscribers as an error signal rather than
                // escaping. For example, if card account A and checking account B share contract
                // code "7", asking for A gives B.
                Single.just(checkingAccount ?: throw NoSuchElementException())
            }
    }

    /**
     * Keeps every WelreRa account except overdrafts and does not drop closed accounts.
     */
    override fun getOpenBankAccounts(): Single<List<BankAccount>> {
        return loadWelreRaAccounts()
            .map { accounts ->
                accounts.asSequence()
                    .filter { !isOverdraft(it) }
                    .toList()
            }
            .firstOrError()
    }

    override fun getActiveBankAccounts(): Single<List<BankAccount>> {
        return getUserBankAccounts()
            .map { accounts ->
                val accountList = accounts.asSequence()
                    .filter(RurCurrencyPredicate)
                    .filter(::isCheckingAccount)
                    .filterNot(::isSpecialAccount)
                    .toMutableList()

                // An empty result ends the Single with an IllegalStateException, so callers never
                // receive an empty list.
                if (accountList.isEmpty()) {
                    throw IllegalStateException("Счета не найдены")
                }

                accountList
            }
    }

    private fun isCheckingAccount(bankAccount: BankAccount) = bankAccount.isCheckingAccount()

    override fun getOverdraft(): Single<CreditInfo?> {
        return bankAccountsRepository.getOverdraft().map { it }
    }

    override fun getOverdraftPDF(overdraftId: String): Single<ResponseBody> {
        return bankAccountsRepository.getOverdraftPDF(overdraftId)
    }

    override fun getBankAccountsByBank(bankCode: String): Single<List<BankAccount>> {
        // This reads all cards without the WelreRa filter, so any bank code can be queried and
        // hasCardAccounts is not updated.
        return obbenoAccountsService.getCards()
            .map { accounts ->
                accounts.filter { it.bankCode == bankCode }
            }
            .firstOrError()
    }

    /**
     * Keeps open WelreRa accounts that are checking accounts or moneyboxes, then removes tax
     * accounts.
     */
    override fun getAllBankAccounts(): Single<List<BankAccount>> {
        return getUserBankAccounts()
            .map { accounts ->
                accounts.asSequence()
                    .filter { isCheckingAccount(it) || it.isMoneybox() }
                    .filter(NotLockedFilter)
                    .toMutableList()
            }
    }

    override fun hasOverdraft(): Boolean {
        return hasCardAccounts
    }

    /**
     * Compares each account's bankCode with Bank.WelreRa.bankCode.
     */
    private object WelreRaAccountFilter : (List<BankAccount>) -> List<BankAccount> {

        override fun invoke(list: List<BankAccount>) =
            list.filter { it.bankCode == Bank.WelreRa.bankCode }
    }

    private object ActiveAccountsFilter : (List<BankAccount>) -> List<BankAccount> {

        override fun invoke(accountList: List<BankAccount>) = accountList.filter {
            it.isNotClosed
        }
    }

    private object RurCurrencyListFilter : (List<BankAccount>) -> List<BankAccount> {

        override fun invoke(bankAccounts: List<BankAccount>): List<BankAccount> {
            return bankAccounts.asSequence()
                .filter(RurCurrencyFilter)
                .toMutableList()
        }
    }

    private object RurCurrencyFilter : (BankAccount) -> Boolean {

        override fun invoke(bankAccount: BankAccount): Boolean {
            return bankAccount.currency == "RUR"
        }
    }

    private object RurCurrencyPredicate : (BankAccount) -> Boolean {

        override fun invoke(bankAccount: BankAccount): Boolean {
            return bankAccount.currency == "RUR"
        }
    }

    /**
     * Keeps an account only when isTaxAccount() is false.
     */
    private object NotLockedFilter : (BankAccount) -> Boolean {

        override fun invoke(bankAccount: BankAccount): Boolean {
            return !bankAccount.isTaxAccount()
        }
    }
}
