/*
 * Shows the accounts page in one of two modes: a list of bank balances with a collapse toggle, or
 * the accounts and activation cards of one bank filtered by currency. bindTotalBalanceContext
 * picks the mode and keeps a single live subscription in totalBalanceSubscription, disposing the
 * previous one first. collapsingStateSubject is the shared state. onFirstViewAttach seeds it from
 * preferences under a per-company key, writes every later value back, and reloads it when the
 * current company changes. The balance mode combines it with obbeno state and company blocks. Load
 * errors show an empty collapsed list.
 */
package welrera.ru.commonapp.ui.main.page.account.accountsview

import app.analytics6.AnalyticsTracker
import analytics.events3.OpenAccountEvent
import app.accounts2.AccountItem
import app.accounts2.AccountItem2
import app.accounts2.AccountListData
import app.appinfo.AppInfo
import app.banks.ObbenoState
import app.card2.CardForActivationDto
import app.company.CompanyBlocksState
import app.company.CompanyManager
import app.company.blocking.BlockingInfo
import app.deposit.Currency2
import app.formatting.PreferencesStorage
import app.logging.errorThrowableMessage
import app.logging.warn
import banking.Bank
import bank.Obbeno
import bankaccounts.CardsRepository
import io.reactivex.Observable
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.ui.main.page.account.BankAccountItem
import welrera.ru.commonapp.ui.main.page.account.CurrencyItem
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class BankAccountsPresenter(
    private val obbenoAccountsService: CardsRepository,
    private val obbenoService: ObbenoState,
    private val companyBlocksService: CompanyBlocksState,
    private val sharedPreferencesUtils: PreferencesStorage,
    private val changeCompanyService: CompanyManager,
    private val baseData: UserSettings,
    private val appInfo: AppInfo,
    private val analyticsTracker: AnalyticsTracker
) : BaseMvpPresenter<BankAccountsView>() {

    /**
     * Subscription of the mode currently bound, kept so a rebind can dispose it before starting
     * the other mode.
     */
    private var totalBalanceSubscription: Disposable? = null

    /**
     * A BehaviorSubject replays its last value to new subscribers, so combineLatest in
     * observeBalanceList gets a state at once; with no value the balance list would never emit.
     */
    private val collapsingStateSubject = BehaviorSubject.create<BankAccountsView.CollapsingState>()

    /**
     * Adapts the three latest values from combineLatest into a call to buildBalanceList.
     */
    private val balanceCombiner =
        Function3<BankAccountsView.CollapsingState, Obbeno, BlockingInfo, BalanceListWithCollapseState<AccountItem2>> { state, obbeno, blockingInfo ->
            buildBalanceList(state, obbeno, blockingInfo)
        }

    fun bindTotalBalanceContext(totalBalanceContext: CurrencyItem) {
        totalBalanceSubscription?.dispose()
        // If binding happens before onFirstViewAttach has seeded the subject, Collapsed is used so
        // the balance list can emit; the saved state pushed later replaces it.
        if (!collapsingStateSubject.hasValue()) {
            collapsingStateSubject.onNext(BankAccountsView.CollapsingState.Collapsed)
        }
        // A BankAccountItem context shows that bank's accounts by currency; any other CurrencyItem
        // shows the balance list.
        totalBalanceSubscription = if (totalBalanceContext is BankAccountItem) {
            loadBankAccountsByCurrency(
                totalBalanceContext.bankCode,
                totalBalanceContext.currencyType
            )
        } else {
            observeBalanceList()
        }
    }

    fun onCardForActivation(cardForActivationDto: CardForActivationDto) {
    }

    fun onBankAccountSelected(bankAccount: BankAccount) {
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Pushed before subscribing below; the BehaviorSubject still delivers it, so the loaded
        // value is written straight back unchanged.
        collapsingStateSubject.onNext(loadCollapsingState())
        // Every state pushed, from the view toggle or a reload, is persisted under the current
        // company's key.
        collapsingStateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
            when (it) {
                BankAccountsView.CollapsingState.Collapsed -> saveCollapsingState(false)
                BankAccountsView.CollapsingState.Expanded -> saveCollapsingState(true)
                else -> warn(this, "BankAccountsCollapsingState equals null in BankAccountPresenter.onFirstViewAttach")
            }
        }.addDestroyableAlt()

        // A company switch reloads the state under the new company's key, which also makes the
        // balance list re-emit.
        changeCompanyService.observeCurrentCompany().observeOn(AndroidSchedulers.mainThread()).subscribe({
            collapsingStateSubject.onNext(loadCollapsingState())
        }).addDestroyableAlt()
    }

    /**
     * Clears the cards cache on the calling thread, then completes the emitter.
     */
    fun clearSharedPreferencesAsync(emitter: CompletableEmitter) {
        obbenoAccountsService.clearCache()
        emitter.onComplete()
    }

    private fun saveCollapsingState(collapsed: Boolean) {
        sharedPreferencesUtils.putBoolean(buildCollapsingStateKey(), collapsed)
    }

    /**
     * Company id and name together make the key, so each company keeps its own state; id 42 with
     * name N gives "collapsing_state 42 N".
     */
    private fun buildCollapsingStateKey(): String =
        "collapsing_state ${changeCompanyService.getActiveCompanyId()} ${baseData.companyName}"


    private fun loadCollapsingState(): BankAccountsView.CollapsingState {
        // A key never written reads as false, so the default is Collapsed.
        val state = sharedPreferencesUtils.getBooleanOrFalse(buildCollapsingStateKey())
        return if (state) {
            BankAccountsView.CollapsingState.Expanded
        } else {
            BankAccountsView.CollapsingState.Collapsed
        }
    }

    private fun buildBalanceList(state: BankAccountsView.CollapsingState?, obbeno: Obbeno, blockingInfo: BlockingInfo) : BalanceListWithCollapseState<AccountItem2> {
       // Every bank becomes one entry in obbeno order. Only the WelreRa entry can carry the
       // suspicious flag, and only when the blocking info reports it.
       val sortedList =  arrayListOf<AccountItem2>().apply {
            obbeno.banks.forEach {
                add(
                    AccountItem2(
                        bank = it,
                        isSecurityCheckInProgress = blockingInfo.isSuspicious && it.code == Bank.WelreRa.bankCode,
                        inAppLandingUrl = appInfo.baseUrl
                    )
                )
            }
        }
        // Lists longer than two entries can be collapsed to the first two
        return when {
            // Two entries or fewer need no toggle; the full list is returned and reported as
            // Collapsed whatever the saved state.
            sortedList.size <= 2 -> {
                BalanceListWithCollapseState(
                    isCollapseVisible = false,
                    list = sortedList,
                    state = BankAccountsView.CollapsingState.Collapsed
                )
            }
            // Expanded shows every entry; for example 5 banks gives 5 items with the toggle
            // visible.
            state == BankAccountsView.CollapsingState.Expanded -> {
                BalanceListWithCollapseState(
                    isCollapseVisible = true,
                    list = sortedList,
                    state = BankAccountsView.CollapsingState.Expanded
                )
            }
            else -> {
                // Collapsed, or a null state, shows only the first two entries; 5 banks gives 2
                // items with the toggle visible.
                BalanceListWithCollapseState(
                    isCollapseVisible = true,
                    list = sortedList.take(2),
                    state = BankAccountsView.CollapsingState.Collapsed
                )
            }
        }
    }

    private fun mapBankAccounts(
        bankAccounts: List<BankAccount>,
        bankCode: String
    ): List<BankAccount> {
        return bankAccounts.filter {
            it.bankCode == bankCode
        }
    }

    /**
     * Builds the list with one item per bank account first, then one card-only item per activation
     * card, in that order.
     */
    private fun zipBankAccountsWithCards(
        bankAccounts: List<BankAccount>,
        cards: List<CardForActivationDto>,
    ): List<AccountItem> {
        return bankAccounts.mapTo(arrayListOf()) { bankAccount ->
            AccountItem(
                accountData = AccountListData(
                    bankAccount = bankAccount
                ),
                cardClickListener = {
                    analyticsTracker.track(
                        OpenAccountEvent(OpenAccountEvent.AccountType.Card)
                    )
                    it?.let {
                        viewState.showCardsForAccount(
                            cards = ArrayList(it),
                            bankAccountId = bankAccount.id
                        )
                    }
                }
            )
        }.apply {
            addAll(cards.map {
                AccountItem(
                    card = it
                )
            })
        }
    }

    /**
     * Accounts come from the full cards stream filtered to this bank; activation cards are
     * requested for this bank only.
     */
    private fun loadBankAccounts(bankCode: String): Observable<List<AccountItem>> {
        val accounts = obbenoAccountsService.observeCards()
            .map { bankAccounts -> mapBankAccounts(bankAccounts, bankCode) }

        val cards = obbenoAccountsService.observeCardsForActivation(bankCode)

        // combineLatest pairs the latest emission of each source. Nothing is shown until both
        // accounts and cards have emitted.
        return Observable.combineLatest(accounts, cards) { bankAccounts, cards ->
            zipBankAccountsWithCards(bankAccounts, cards)
        }
    }

    private fun loadBankAccountsByCurrency(
        bankCode: String,
        currencyType: Currency2
    ): Disposable {
        return loadBankAccounts(bankCode)
            .applyObservableSchedulers()
            .subscribe({
                // For RUB, keeps RUB accounts not flagged physical, and a null flag counts as not
                // physical. For any other currency, keeps accounts with a currency that is present
                // and not RUB. Items without a currency pass neither branch.
                val filtered = it.filter { accountItem ->
                    val accountCurrency =
                        accountItem.accountData?.bankAccount?.currency
                    if (currencyType == Currency2.RUB) {
                        accountCurrency == Currency2.RUB.type && accountItem.accountData?.bankAccount?.isPhysical != true
                    } else {
                        accountCurrency != Currency2.RUB.type && accountCurrency != null
                    }
                }
                // The state is left as the view method's default null in this mode.
                viewState.showBankAccounts(filtered)
            }, {
                // On failure the error is logged and the view gets an empty list, so it does not
                // keep stale accounts.
                errorThrowableMessage(this, it, "load bank accounts failed")
                viewState.showBankAccounts(listOf(), BankAccountsView.CollapsingState.Collapsed)
            }).addDestroyableAlt()
    }

    private fun observeBalanceList(): Disposable {
        // Re-emits whenever the collapse state, obbeno state or blocks change, but only after
        // each of them has emitted once.
        return Observable.combineLatest(
            collapsingStateSubject,
            obbenoService.observeState(),
            companyBlocksService.observeBlocks(),
            balanceCombiner
        ).applyObservableSchedulers().subscribe({
            // Entries whose bankId is "Welrera" are built but filtered out here.
            viewState.showBalanceList(it.list.filter { it.bankId != "Welrera" }, it.state)
        }, {
            // On failure the view gets an empty collapsed balance list.
            errorThrowableMessage(this, it, "load bank accounts failed")
            viewState.showBalanceList(listOf(), BankAccountsView.CollapsingState.Collapsed)
        }).addDestroyableAlt()
    }

    /**
     * Result of buildBalanceList: the entries to show, whether the toggle is shown, and the state
     * reported to the view.
     */
    data class BalanceListWithCollapseState<T>(
        val isCollapseVisible: Boolean,
        val list: List<T>,
        val state: BankAccountsView.CollapsingState
    )
}
