/*
 * Drives the dashboard view by turning permission, obbeno state, card, account, exchange-rate and
 * banner streams into calls on MainActivityView. onFirstViewAttach starts every stream. Each
 * company emission rereads the per-company list states and rebuilds the accounts stream. Each
 * combined permissions-and-obbeno emission then rebuilds the recent-items, notifications and
 * favorites subscriptions. The collapsed state of five balance blocks is kept per company as
 * comma-joined lists in encrypted preferences and mirrored in boolean fields, which the toggle
 * methods and updateAccountSection read. Every refresh result rewrites the polling delay for the
 * next poll.
 */
package welrera.ru.commonapp.ui.main.dashboard

import io.reactivex.disposables.Disposable
import app.company.CompanyManager
import app.badge.BadgeDataSource
import bankaccounts.CardsRepository
import auth2.AppLifecycleTracker as TwoFactorManager
import app.appinfo.AppInfo
import app.di.factory.PermissionsSource
import app.di.factory.PermissionsSet
import app.di.factory.PermissionState
import app.formatting.PreferencesStorage
import app.event.SettingsState
import app.banks.ObbenoState
import banking.Bank
import io.reactivex.schedulers.Schedulers
import bank.Bank as BankInfo
import bank.Obbeno
import app.deposit.Currency2 as Currency
import app.accounts.AccountType
import app.accounts2.AccountListData
import app.accounts2.AccountItem
import app.card2.CardForActivationDto
import app.card2.PaymentSystem
import app.card2.CardStatus
import pelsatix.PelsaTixService
import banner.model.SystemFailureBannerResponse
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.dataModel.ExchangeRateData
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher
import welrera.ru.commonapp.ui.main.MainActivityView
import welrera.ru.commonapp.ui.main.ProgressView
import welrera.ru.commonapp.ui.main.page.account.BankAccountItem
import welrera.ru.commonapp.ui.main.page.account.accountsview.BalanceBlockType
import welrera.ru.commonapp.ui.main.page.extra.ExtraPageInteractor
import welrera.ru.repository.account.CompaniesInfo
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import banners.systemfailure.SystemFailureBannerDto
import app.logging.logError
import app.logging.logErrorMessage
import app.logging.logInfo
import app.logging.logWarning
import app.notifications.NotificationType
import app.analytics5.CompanyChangedEvent
import app.analytics5.OpenedProfileEvent
import app.analytics6.CommandListener
import app.providers.FeatureToggleRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

@InjectViewState
class DashboardFragmentPresenter(private val mutlibankService: ObbenoState,
                                 private val observablePermissions: PermissionsSource,
                                 private val badgeService: BadgeDataSource,
                                 private val changeCompanyService: CompanyManager,
                                 private val twoFactorManager: TwoFactorManager,
                                 private val lorviNixRepository: PelsaTixService,
                                 private val session: SettingsState,
                                 private val accountContext: AccountState,
                                 private val obbenoAccountsService: CardsRepository,
                                 private val model: ExtraPageInteractor,
                                 private val appInfo: AppInfo,
                                 private val garsaToService: FeatureToggleRepository,
                                 private val analyticsTracker: CommandListener,
                                 private val sharedPreferencesUtils: PreferencesStorage,
                                 private val startupDialogLauncher: StartupDialogLauncher
) : BaseMvpPresenter<MainActivityView>(), ProgressView {

    companion object {
        /**
         * Poll delays in seconds for subscribeToRefresh; the short one applies after a result that
         * contains an exchange-sourced rate.
         */
        private const val SHORT_REFRESH_DELAY = 10L
        private const val DEFAULT_REFRESH_DELAY = 60L
    }

    /**
     * Read each time a refresh completes, so the value set by the latest showAccountsList call
     * decides when the next poll starts.
     */
    private var refreshDelaySeconds = DEFAULT_REFRESH_DELAY
    private var listExpanded = false
    /**
     * These five flags mirror the per-company preference lists: a flag is true when the active
     * company's id is absent from its list. readStateFromPrefs refills them, and the toggle
     * methods flip and persist them.
     */
    private var accountListClosed = false
    private var currencyListClosed = false
    private var obbenoListClosed = false
    private var activationCardsListClosed = false
    private var marketCardListClosed = false
    /**
     * Set from the selected account's obbeno flag at first attach, then from isHeadOfCompany on
     * each company emission; it drives swipe, refreshing and the ACCOUNTS page selection.
     */
    private var accountsAvailable = false
    /**
     * Makes sure onForeground is sent at most once per presenter instance, on the first attach
     * where a company signer exists.
     */
    private var twoFactorChecked = false

    /**
     * Holds the banner last shown by showPelsaTix; closePelsaTix needs its id, and
     * onPelsaTixClosed resets it to null.
     */
    private var currentBanner: SystemFailureBannerDto? = null
    /**
     * Each handle is kept so its stream can be disposed before it is replaced, leaving one live
     * subscription per purpose.
     */
    private var lorviNixSubscription: Disposable? = null
    private var accountsSubscription: Disposable? = null
    private var refreshSubscription: Disposable? = null
    private var recentItemsSubscription: Disposable? = null
    private var notificationsSubscription: Disposable? = null
    private var favoritesSubscription: Disposable? = null

    private var currentPage = AccountType.ACCOUNTS
    /**
     * Stays PermissionState(true) until the first permissions emission replaces it with
     * permissionState1; handleBack reads it.
     */
    private var bankAccountsState: PermissionState = PermissionState(true)

    override fun onFirstViewAttach() {
        subscribeToLorviNix()
        // The stored lists are keyed by company id, so they are read here for the company active
        // at startup and again on every company emission.
        readStateFromPrefs()

        subscribeToRefresh()

        garsaToService.clearCache()
        accountsSubscription = createAccountsStream()

        val account = accountContext.getSelectedAccountInfo()
        // A missing account counts as having no obbeno accounts.
        accountsAvailable = account?.hasObbenoAccounts ?: false

        // Each emitted company resets company-dependent state. The old accounts stream is disposed
        // before a new one subscribes, so permission and obbeno updates are not handled twice.
        changeCompanyService.observeCurrentCompany()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    analyticsTracker.onCommand(CompanyChangedEvent())

                    startupDialogLauncher.loadRequiredActions()
                    // Overwrites the value taken from the selected account at first attach.
                    accountsAvailable = it.isHeadOfCompany
                    readStateFromPrefs()

                    accountsSubscription?.dispose()
                    accountsSubscription = createAccountsStream()
                }
                .addDestroyableAlt()

        // Only true values open the PIN dialog; false values are ignored and errors are only
        // logged.
        twoFactorManager.observeState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { shouldAuth ->
                            if (shouldAuth) {
                                viewState.showPinDialog()
                            }
                        },
                        { error -> logErrorMessage(error, "error on dashboard checkAttemptAuth") }
                )
                .addDestroyableAlt()

        // Favorites start loading here, before the first combined accounts emission;
        // showBankAccounts later disposes and replaces this subscription.
        favoritesSubscription = loadAccountItems()
    }

    override fun attachView(view: MainActivityView) {
        super.attachView(view)
        // The check runs on every attach, but the flag limits the foreground signal to the first
        // attach that has a company signer.
        if (accountContext.hasCompanySigner() && !twoFactorChecked) {
            twoFactorManager.onForeground()
            twoFactorChecked = true
        }
    }

    private fun subscribeToLorviNix() {
        // Disposes any earlier banner request first, so repeated calls keep only one request in
        // flight.
        lorviNixSubscription.disposeIfNotDisposed()

        // The single banner result becomes a DTO and goes to showPelsaTix; errors are only logged.
        lorviNixSubscription = lorviNixRepository.getAvailablePelsaTix()
                .applySingleSchedulers()
                .map { createLorviNixDto(it) }
                .subscribe(
                    { showPelsaTix(it) },
                    { logError(it) }
                )
                .addDestroyableAlt()
    }

    private fun readStateFromPrefs() {
        // Example: if ACCOUNT_LIST_CLOSED holds "a,b" and the active company id is c,
        // accountListClosed becomes true; for id b it becomes false.
        accountListClosed = !readListFromPrefs("ACCOUNT_LIST_CLOSED").contains(changeCompanyService.getActiveCompanyId())
        currencyListClosed = !readListFromPrefs("CURRENCY_LIST_CLOSED").contains(changeCompanyService.getActiveCompanyId())
        obbenoListClosed = !readListFromPrefs("OBBENO_LIST_CLOSED").contains(changeCompanyService.getActiveCompanyId())
        activationCardsListClosed = !readListFromPrefs("ACTIVATION_CARDS_LIST_CLOSED").contains(changeCompanyService.getActiveCompanyId())
        marketCardListClosed = !readListFromPrefs("MARKETCARD_LIST_CLOSED").contains(changeCompanyService.getActiveCompanyId())

    }

    private fun hasRateUpdates(exchangeRates: List<ExchangeRateData>): Boolean {
        var hasUpdated = false

        // The result is true when any rate's isFromExchange is true. An
        // empty list gives false.
        for (rate in exchangeRates) {
            hasUpdated = hasUpdated || rate.isFromExchange
        }

        return hasUpdated
    }

    private fun hasActiveAccount(): Boolean {
        // True only when a selected account exists and offers a credit line; loadBankItemsStream
        // uses it to decide whether to show a placeholder.
        val companiesInfo: CompaniesInfo? = accountContext.getSelectedAccountInfo()

        return companiesInfo?.isCreditLineOffered ?: false
    }

    private fun createAccountsStream(): Disposable {
        val permissionsStream = observablePermissions.observePermissions()
        val accountsStream = mutlibankService.observeState()

        // combineLatest emits a pair whenever permissions or obbeno state produces a new
        // item, once both have emitted.
        return Observable.combineLatest(permissionsStream, accountsStream, { t1, t2 -> Pair(t1, t2) })
                .applyObservableSchedulers()
                .subscribe(
                        { result ->
                            handleAccountsState(result.second, result.first)
                            // Footer visibility follows permissionState8 on every emission,
                            // whether or not the bank-account permission holds.
                            viewState.setFooterVisible(result.first.permissionState8.isAvailable)
                        },
                        { error -> logWarning(error) }
                )
                .addDestroyableAlt()
    }

    /**
     * permissionState1 gates the dashboard. Without it, the error dialog shows, the badge hides,
     * and no account subscriptions are restarted.
     */
    private fun handleAccountsState(obbeno: Obbeno, result: PermissionsSet) {
        bankAccountsState = result.permissionState1

        if (!bankAccountsState.isAvailable) {
            viewState.showErrorDialog()
            viewState.setBadgeVisible(false)
        }else{
            showBankAccounts(obbeno)
        }
    }

    /**
     * This runs on every combined emission, and each run replaces the subscriptions for accounts,
     * cards and favorites.
     */
    private fun showBankAccounts(obbeno: Obbeno) {
        // Re-applies the current page so its selection reflects the latest accountsAvailable.
        setPage(currentPage)
        recentItemsSubscription.disposeIfNotDisposed()
        recentItemsSubscription = loadBankAccountsSubscription()
        notificationsSubscription.disposeIfNotDisposed()
        notificationsSubscription = loadCardsSubscription()
        favoritesSubscription.disposeIfNotDisposed()
        favoritesSubscription = loadAccountItems()

        // Both items use the Welrera bank code without obbeno. Only the currency differs: RUB for
        // the account page and UNKNOWN for the selector.
        val account = BankAccountItem(Bank.WelreRa.bankCode, hasObbeno = false, currencyType = Currency.RUB)
        val currency =
                BankAccountItem(Bank.WelreRa.bankCode, hasObbeno = false, currencyType = Currency.UNKNOWN)

        // Swipe and the refreshing indicator both follow accountsAvailable.
        viewState.setSwipeEnabled(accountsAvailable)
        viewState.setRefreshing(accountsAvailable)

        viewState.showAccountPage(account)
        viewState.showAccountSelector(currency)
    }

    /**
     * Subscribes the favorites list; callers keep the returned handle in favoritesSubscription so
     * they can dispose it later.
     */
    private fun loadAccountItems(): Disposable {
        return loadBankItemsStream()
            .applyObservableSchedulers()
            .subscribe (
                {
                    viewState.showFavorites(it)
                },
                { error -> logError(error) }
            )
            .addDestroyableAlt()

    }

    private fun loadBankItemsStream(): Observable<List<AccountItem>> {
        // Only cards that are physical and not closed reach the combiner.
        val bankAccountsStream = obbenoAccountsService.observeCards()
                .map { bankAccounts -> bankAccounts.filter { it.isNotClosed && it.isPhysical } }
        // Keeps only Mir personal and Market cards that still need activation
        val cardsStream = obbenoAccountsService.observeCardsForActivation("Welrera")
                .map { cardsForActivation ->
                    cardsForActivation.filter {
                        (it.paymentNetwork == PaymentSystem.MIR_PERSONAL.serverName
                                || it.paymentNetwork == PaymentSystem.MARKET_DIGITAL.serverName
                                || it.paymentNetwork == PaymentSystem.MARKET_PLASTIC.serverName)
                                && it.getCardStatus() == CardStatus.ACTIVATION_WAITING
                    }
                }

        // combineLatest re-emits whenever either source changes, once both sources have
        // emitted.
        return Observable.combineLatest(bankAccountsStream, cardsStream,
                { bankAccounts: List<BankAccount>, cards: List<CardForActivationDto> ->
                    if (cards.isEmpty()) {
                        // Activation cards take priority. With no cards and no accounts, a single
                        // placeholder appears only if hasActiveAccount is true; otherwise the
                        // result is an empty list.
                        if (bankAccounts.isEmpty() && hasActiveAccount()) {
                            listOf(AccountItem(isPlaceholder = true))
                        } else {
                            // Each account item opens that account's details through the view when
                            // clicked.
                            bankAccounts.map { bankAccount ->
                                AccountItem(AccountListData(bankAccount),
                                        cardClickListener = { viewState.showAccountDetails(bankAccount) })
                            }
                        }
                    } else {
                        // Bank accounts are dropped here; for example, two accounts plus one
                        // waiting Mir card give one activation item.
                        cards.map { AccountItem(card = it, forActivation = true) }
                    }
                })
    }

    // Polls exchange rates; the delay gets shorter while rates come from the exchange
    fun subscribeToRefresh() {
        // Disposing first keeps a single polling loop when this public method is called again.
        disposeRefreshSubscription()

        // repeatWhen resubscribes after each completion once a timer built from
        // refreshDelaySeconds fires. The field is read at that moment, so a result with an
        // exchange rate shortens the next wait to 10 seconds. retryWhen resubscribes 60 seconds
        // after any error, so the loop keeps running instead of ending.
        refreshSubscription = model.loadItems()
                .repeatWhen { completed -> completed.flatMap { Observable.timer(refreshDelaySeconds, TimeUnit.SECONDS) } }
                .retryWhen { errors -> errors.flatMap { Observable.timer(DEFAULT_REFRESH_DELAY, TimeUnit.SECONDS) } }
                .subscribe(
                        { list -> showAccountsList(list) },
                        { error -> logWarning(error) }
                )
                .also { it.addDetachable() }
    }

    private fun disposeRefreshSubscription() {
        refreshSubscription?.dispose()
        refreshSubscription = null
    }

    private fun showAccountsList(list: List<ExchangeRateData>) {
        // Example: rates with isFromExchange false and true give a 10-second delay; all false, or
        // an empty list, sets it back to 60.
        if (hasRateUpdates(list)) {
            refreshDelaySeconds = SHORT_REFRESH_DELAY
        } else {
            refreshDelaySeconds = DEFAULT_REFRESH_DELAY
        }

        viewState.showAccounts(list)
    }

    private fun setCurrentBanner(banner: SystemFailureBannerDto) {
        currentBanner = banner
    }

    /**
     * A missing id or text becomes an empty string; the raw type goes through
     * NotificationType.fromValue.
     */
    private fun createLorviNixDto(bannerResponse: SystemFailureBannerResponse): SystemFailureBannerDto  =
            SystemFailureBannerDto(bannerResponse.bannerId ?: "", NotificationType.fromValue(bannerResponse.type), bannerResponse.text ?: "")

    private fun showPelsaTix(banner: SystemFailureBannerDto) {
        // NONE banners are neither shown nor stored, so closePelsaTix acts only on a banner
        // that has been shown.
        if (banner.type != NotificationType.NONE) {
            setCurrentBanner(banner)
            viewState.showErrorMessage(banner.text, banner.type)
        }
    }

    /**
     * Feeds notifications from observeCardsForActivation called without an argument, unlike the
     * favorites stream.
     */
    private fun loadCardsSubscription(): Disposable {
        return obbenoAccountsService.observeCardsForActivation()
                .applyObservableSchedulers()
                .map { filterCardsForDisplay(it) }
                .subscribe(
                    {
                        viewState.showNotifications(it)
                    },
                    { logError(it) }
                )
                .addDestroyableAlt()


    }

    private fun filterCardsForDisplay(cards: List<CardForActivationDto>): List<AccountItem> {
        // Complements the network filter in loadBankItemsStream: cards on the Mir personal and
        // both Market networks are removed whatever their status, and all others are kept.
        return cards.map { AccountItem(card = it) }
                .filter { it.card?.paymentNetwork != PaymentSystem.MIR_PERSONAL.serverName }
                .filter { it.card?.paymentNetwork != PaymentSystem.MARKET_DIGITAL.serverName }
                .filter { it.card?.paymentNetwork != PaymentSystem.MARKET_PLASTIC.serverName }

    }

    private fun loadBankAccountsSubscription(): Disposable {
        return loadBanksAndAccounts()
                .applyObservableSchedulers()
                .subscribe(
                    {
                        viewState.showRecentItems(it)
                    },
                    { logError(it) }
                )
                .addDestroyableAlt()

    }

    private fun loadBanksAndAccounts(): Observable<List<AccountItem>> {
        val bankAccountsStream = obbenoAccountsService.observeCards()
                .map { bankAccounts -> bankAccounts.filter { it.bankCode != "Welrera" } }
        val banksStream = mutlibankService.observeState()
                .map { banks -> banks.banks.associateBy { it.code } }

        return Observable.combineLatest(bankAccountsStream, banksStream,
                { bankAccounts: List<BankAccount>, banks: Map<String, BankInfo> ->
                    val list: MutableList<AccountItem> = ArrayList()
                    // An account whose bank code is missing from the map is dropped; for example,
                    // accounts from banks X and Y with only X known give one item.
                    list.addAll(bankAccounts.mapNotNull { bankAccount ->
                        banks[bankAccount.bankCode]?.let { bank ->
                            AccountItem(AccountListData(bankAccount, bank, appInfo.baseUrl))
                        }
                    })
                    list
                })
    }

    /**
     * value is the new closed state. Closing removes the company id and opening adds it, so each
     * list holds the companies whose block is open.
     */
    private fun toggleListClosed(key: String, value: Boolean) {
        val list = readListFromPrefs(key)
        val companyId = changeCompanyService.getActiveCompanyId().orEmpty()

        if (value) {
            saveListToPrefs(key, list - companyId)
        } else {
            saveListToPrefs(key, list + companyId)
        }
    }

    fun toggleActivationCards() {
        // Each toggle flips its flag, persists it for the active company and passes the new closed
        // state to one view method.
        activationCardsListClosed = !activationCardsListClosed
        toggleListClosed("ACTIVATION_CARDS_LIST_CLOSED", activationCardsListClosed)
        viewState.setLoading(activationCardsListClosed)
    }

    fun toggleObbenoList() {
        obbenoListClosed = !obbenoListClosed
        toggleListClosed("OBBENO_LIST_CLOSED", obbenoListClosed)
        viewState.setFooterVisible(obbenoListClosed)
    }
    fun toggleAccountList() {
        accountListClosed = !accountListClosed
        toggleListClosed("ACCOUNT_LIST_CLOSED", accountListClosed)
        viewState.setToolbarVisible(accountListClosed)
    }

    fun toggleMarketCards() {
        marketCardListClosed = !marketCardListClosed
        toggleListClosed("MARKETCARD_LIST_CLOSED", marketCardListClosed)
        viewState.setDividerVisible(marketCardListClosed)
    }

    fun toggleCurrencyList() {
        currencyListClosed = !currencyListClosed
        toggleListClosed("CURRENCY_LIST_CLOSED", currencyListClosed)
        viewState.setFabVisible(currencyListClosed)
    }


    /**
     * Stores the page so showBankAccounts can reapply it and handleBack can compare against it.
     */
    fun setPage(page: AccountType) {
        currentPage = page
        onPageSelected(page)
    }

    private fun onPageSelected(page: AccountType) {

        when (page) {
            AccountType.ACCOUNTS -> {
                // On ACCOUNTS the list is expanded exactly when accounts are unavailable; page
                // types other than ACCOUNTS and EXTRA change nothing.
                viewState.setPageSelected(accountsAvailable)
                setListExpanded(!accountsAvailable)
            }

            AccountType.EXTRA -> {
                viewState.selectFirstPage()
                setListExpanded(false)
            }

            else -> {
            }
        }
    }

    private fun setListExpanded(value: Boolean) {
        listExpanded = value
    }

    private fun saveListToPrefs(key: String, list: List<String>) {
        // Values are joined with commas, so an id containing a comma would not round-trip through
        // readListFromPrefs.
        sharedPreferencesUtils.putEncryptedString(key, list.joinToString(","))
    }

    private fun readListFromPrefs(key: String): List<String> {
        val str = sharedPreferencesUtils.getEncryptedString(key)

        // The stored string is split on commas back into the list that contains and
        // toggleListClosed use.
        return str.split(",")
    }



     fun resetBadges() {
        badgeService.clear()
    }

    /**
     * Emissions are ignored; only an error from the widget stream shows onboarding.
     */
    fun onWidgetLayoutChanged(widgetLayoutInteractor: WidgetLayoutHolder) {
        widgetLayoutInteractor.widgetObservable
                .subscribe(
                        { },
                        { viewState.showOnboarding() }
                )
                .addDestroyableAlt()
    }

    fun closePelsaTix() {
        // Nothing is sent unless a shown banner has an id. currentBanner is cleared only after the
        // close call completes, so a failure leaves it set for a later attempt.
        currentBanner?.bannerId?.let { id ->
            lorviNixRepository.closeCurrentPelsaTix(id)
                    .applyCompletableSchedulers()
                    .subscribe(
                        { onPelsaTixClosed() },
                        { logError(it) }
                    )
                    .addDestroyableAlt()
        }
    }

    private fun onPelsaTixClosed() {
        currentBanner = null
        logInfo("Системный баннер успешно закрыт")

    }

    fun logDashboardOpened() {
        analyticsTracker.onCommand(OpenedProfileEvent())
    }

    /**
     * ProgressView callbacks are forwarded to view methods.
     */
    override fun showProgress() {
        viewState.showRating()
    }

    override fun hideProgress() {
        viewState.showMessage()
    }

    fun reloadAccounts() {
        // Disposing before resubscribing keeps two accounts streams from delivering to the view.
        accountsSubscription?.dispose()
        accountsSubscription = createAccountsStream()
    }

    fun getSessionId() = session.title

    fun handleBack(): Boolean {

        // Back is consumed only to return from another page to ACCOUNTS while bank-account
        // permission holds. Otherwise the presenter's detachables are cleared and false lets
        // the caller handle it.
        if (currentPage != AccountType.ACCOUNTS && bankAccountsState.isAvailable) {
            setPage(AccountType.ACCOUNTS)
            return true
        } else {
            clearDetachables()
            return false
        }
    }

    fun updateAccountSection(bankAccounts: List<AccountItem>, bankAccountType: BalanceBlockType) {
        // Example: one item gives (true, false, true); three items in an open block give (true,
        // true, false); no items give (false, true, closed flag).
        val singleItem = bankAccounts.size == 1
        val isNotEmpty = bankAccounts.isNotEmpty()

        when (bankAccountType) {
            BalanceBlockType.WELRERA_RUBLE -> {
                viewState.setScreenState(isNotEmpty, !singleItem, accountListClosed || singleItem)
            }

            BalanceBlockType.WELRERA_CURRENCY -> {
                viewState.setButtonsState(isNotEmpty, !singleItem, currencyListClosed || singleItem)
            }

            BalanceBlockType.OBBENO -> {
                viewState.setFilters(isNotEmpty, !singleItem, obbenoListClosed || singleItem)
            }

            BalanceBlockType.ACTIVATION_CARDS -> {
                viewState.updateTabs(isNotEmpty, !singleItem, activationCardsListClosed || singleItem)
            }

            BalanceBlockType.MARKET_CARDS -> {
                viewState.setTabsEnabled(isNotEmpty, !singleItem, marketCardListClosed || singleItem)
            }

            else -> {
            }
        }
    }

}
