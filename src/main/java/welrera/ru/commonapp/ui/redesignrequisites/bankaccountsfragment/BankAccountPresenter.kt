/*
 * Loads one bank account by its uri together with the enabled feature toggles, then fills a Moxy
 * view state with the account's balance, requisites, bank name, block status, a secondary hint and
 * the screen that suits the account kind. loadAccountData zips the account stream with the toggle
 * list, and each result goes through onAccountInfo. That method starts several separate Rx
 * requests for the default account, all accounts, the bank directory and the credit line, so their
 * results reach the view in whatever order they finish. sbpB2bEnabled is written before
 * onAccountInfo reads it, and action is used once, after the first result.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import analytics.events3.OpenAccountEvent
import app.badge.BadgeDataSource
import banking.Bank
import bankaccounts.BankAccountsApi
import app.banks.ObbenoState
import analytics.credit.OpenedCreditEvent
import app.events.CreditAccount
import app.events.CreditLineStatus
import app.events.CreditType
import analytics.landing.LandingOpenedEvent
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.formatting.DateUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import app.card.layer.OpenedCreditLayer
import app.card.layer.OpenedOverdraftLayer
import logging.err
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import app.appinfo.App
import welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftFragment
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import bank.Obbeno
import requisites2.BankAccountModel
import resources.ResourceIds
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics5.OpenedSearchEvent
import app.analytics6.CommandListener
import java.util.concurrent.TimeUnit

/**
 * uri selects the account, and an empty uri means nothing loads; action is a one-shot pending
 * action; a non-empty cardId is shown as a toast on first attach.
 */
@InjectViewState
class BankAccountPresenter(
    private val uri: String,
    private var action: String?,
    private val cardId: String?,
    private val badgeService: BadgeDataSource,
    private val model: BankAccountModel,
    private val analyticsTracker: CommandListener,
    private val obbenoService: ObbenoState,
    private val resource: Resources,
    private val garsaToService: FeatureToggleRepository,
    private val bankAccountService: BankAccountsApi,
) : BaseMvpPresenter<BankAccountsView>() {

    /**
     * Written by loadCurrentAccountDetails with the main account, or null when no account is
     * marked main.
     */
    private var currentAccount: BankAccount? = null
    /**
     * Set on every zipped emission before onAccountInfo runs, so openAccount and showCardList read
     * the flag that arrived with the same account; false until then.
     */
    private var sbpB2bEnabled: Boolean = false

    /**
     * Init blocks and property initializers run in declaration order, so injection happens before
     * resultObserver below is created.
     */
    init {
        App
            .component
            .presenterComponent()
            .inject(this)
    }

    /**
     * With an empty uri no loader is shown and no subscription starts.
     */
    fun loadIfUriPresent() {
        if (uri.isNotEmpty()) loadAccountData()
    }

    /**
     * A null or empty source maps to MAIN and anything else maps to CARD, e.g. "" gives MAIN and
     * "card" gives CARD.
     */
    fun trackOpenedScreen(openedFrom: String?) =
        when (openedFrom.isNullOrEmpty()) {
            true -> OpenedSearchEvent.SearchOpenSource.MAIN
            else -> OpenedSearchEvent.SearchOpenSource.CARD
        }.let {
            analyticsTracker.onCommand(OpenedSearchEvent(it))
        }

    /**
     * loadAccountDataImpl calls onChanged on this by hand, which routes each account and flag pair
     * into onAccountInfo.
     */
    private val resultObserver: Observer<Pair<BankAccount2, Boolean>> =
        Observer<Pair<BankAccount2, Boolean>> {
            onAccountInfo(it)
        }

    /**
     * A separate subscription to the same account stream: an RKO FL card shows the card view,
     * another account with cards shows its cards (null becomes an empty list), and an account
     * without cards shows nothing.
     */
    fun loadCardsList() {
        model
            .observeBankAccountByUri(uri)
            .applyObservableSchedulers()
            .subscribe(
                { account ->
                    when (account.isRkoFlCard()) {
                        false -> if (account.hasCards()) viewState.showAccounts(
                            account.cards ?: ArrayList()
                        )
                        else -> viewState.showAccountCard(account)
                    }
                },
                { warnThrowable(it) }
            )
            .addDestroyableAlt()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The toggle repository's in-flight load is disposed here.
        garsaToService.refresh()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs once, on the first view attach only.
        if (!cardId.isNullOrEmpty()) viewState.showToast(cardId)
    }

    fun clearBadges() {
        badgeService.clear()
    }

    /**
     * The requisites line is shown at once, while the default-account, account-list and bank-name
     * requests are still running.
     */
    private fun onAccountInfo(result: Pair<BankAccount2, Boolean>) {
        val (bankAccountInfo, marketCard) = result

        loadCurrentAccountDetails(bankAccountInfo)
        matchBankAccount(bankAccountInfo)
        // The shown balance is effectiveBalance minus reservedForPayments, e.g. 1000.0 - 150.0
        // gives 850.0; a null reservedForPayments throws here.
        viewState.showRequisites(
            bankAccountInfo.accountName,
            MoneyFormatter.format(
                bankAccountInfo.effectiveBalance.minus(bankAccountInfo.reservedForPayments!!),
                bankAccountInfo.currency,
                true
            ),
            BankAccount.getMaskedNumber(bankAccountInfo.number)
        )

        // Only the first state is used; if the stream completes without one, firstOrError errors
        // and ErrorCallback logs it.
        obbenoService.observeState()
            .firstOrError()
            .subscribe(AccountNameCallback(bankAccountInfo), ErrorCallback())
            .addDestroyableAlt()

        showBalanceHint(bankAccountInfo)

        when {
            // Operations are offered only for a Bank.WelreRa account that is active, has no
            // cards and no active block. Every other account gets the notice.
            bankAccountInfo.bankCode == Bank.WelreRa.bankCode && bankAccountInfo.isNotClosed &&
                    !bankAccountInfo.hasCards() && !bankAccountInfo.hasActiveBlock() ->
                viewState.showConfirmation(bankAccountInfo.id, bankAccountInfo.bankCode, marketCard)
            else -> viewState.showNotice(bankAccountInfo.id, bankAccountInfo.bankCode)
        }

        // Shown for every account, whichever branch above was taken.
        viewState.showMessage(
            bankAccountInfo.id,
            bankAccountInfo.bankCode
        )

        // The first matching branch wins. Any other bank code goes to obbeno before the card,
        // deposit and currency checks, and a card account is never treated as a deposit.
        when {
            bankAccountInfo.bankCode != Bank.WelreRa.bankCode -> {
                openObbeno(bankAccountInfo)
            }
            bankAccountInfo.hasCards() -> {
                showCardList(bankAccountInfo)
            }
            // A deposit in a foreign currency lands here, not in openCurrencyAccount, because the
            // deposit check comes first.
            bankAccountInfo.isDepositAccount -> {
                openAccountByCurrency(bankAccountInfo)
            }
            bankAccountInfo.isForeignCurrency -> {
                openCurrencyAccount(bankAccountInfo)
            }
            else -> {
                openAccount(bankAccountInfo)
            }
        }
    }

    private fun openAccount(account: BankAccount2) {
        analyticsTracker.onCommand(OpenAccountEvent(OpenAccountEvent.AccountType.Account))

        viewState.showAccountState(account, sbpB2bEnabled)
    }

    private fun openCurrencyAccount(account: BankAccount2) {
        analyticsTracker.onCommand(OpenAccountEvent(OpenAccountEvent.AccountType.Currency))
        viewState.showSelectedAccount(account)
    }

    /**
     * The button flags are: main account or RKO FL card, RKO FL card, and main account. For
     * example, account "A" with main account "A" that is not an RKO card gives (true, false,
     * true); with no main account the id checks are false.
     */
    private fun loadCurrentAccountDetails(account: BankAccount2) {
        observeDefaultAccount()
            .applySingleSchedulers()
            .subscribe(
                { defaultAccount: BankAccount? ->
                    currentAccount = defaultAccount
                    viewState.setButtonsEnabled(
                        account.id == defaultAccount?.id || account.isRkoFlCard(),
                        account.isRkoFlCard(),
                        account.id == defaultAccount?.id,
                    )
                },
                this::err
            )
            .addDestroyableAlt()
    }

    /**
     * The loader stays on when the close-deposit result is true and is hidden when it is false.
     */
    private fun loadAccountData() {
        loadAccountDataImpl()
        model.observeCloseDepositResult()
            .applySingleSchedulers()
            .subscribe(::notifyFeatureDisabled) { warnThrowable(it) }
            .addDestroyableAlt()
    }

    /**
     * zip pairs the nth account with the nth distinct toggle list, so an account emission waits
     * for a matching toggle item. A toggle error or timeout becomes an empty list, which makes
     * both flags false. An account stream with no emission for 30 seconds errors into showError.
     */
    private fun loadAccountDataImpl() {
        viewState.showLoader()

        Observable
            .zip(
                model
                    .observeBankAccountByUri(uri)
                    .timeout(30, TimeUnit.SECONDS),
                garsaToService.observeEnabledFeatures()
                    .toObservable()
                    .distinctUntilChanged()
                    .timeout(30, TimeUnit.SECONDS)
                    .onErrorReturnItem(emptyList()),
                BiFunction(FeatureZipper)
            )
            .applyObservableSchedulers()
            .subscribe(
                { (bankAccountInfo, isMarketCard, sbpB2b) ->
                    this.sbpB2bEnabled = sbpB2b

                    if (isMarketCard) viewState.hideDialog() else viewState.showEmptyState()

                    resultObserver.onChanged(bankAccountInfo to isMarketCard)

                    // Runs after onAccountInfo, so the pending action acts on a screen that
                    // already has content.
                    handlePendingAction()

                }, { performError ->
                    viewState.showError(performError)
                    warnThrowable(performError)
                }).addDestroyableAlt()
    }

    /**
     * Only a false result hides the loader.
     */
    private fun notifyFeatureDisabled(isClosed: Boolean) {
        if (!isClosed) {
            viewState.hideLoader()
        }
    }

    private fun openAccountByCurrency(account: BankAccount2) {
        // Both RUB and RUR count as rubles and log Account; any other code, e.g. "USD", logs
        // Currency.
        val isRuble = account.currency == "RUB" || account.currency == "RUR"
        analyticsTracker.onCommand(
            OpenAccountEvent(
                when (isRuble) {
                    true -> OpenAccountEvent.AccountType.Account
                    else -> OpenAccountEvent.AccountType.Currency
                }
            )
        )
        viewState.showBankAccountDetails(account)
    }

    private fun openObbeno(account: BankAccount2) {
        analyticsTracker.onCommand(OpenAccountEvent(OpenAccountEvent.AccountType.Obbeno))
        viewState.showAccountOptions(account)
    }

    private fun showCardList(account: BankAccount2) {
        // The refill sheet's SBP flag reaches the view only through showAccountState (as in openAccount).
        viewState.showAccountState(account, sbpB2bEnabled)
        // An RKO FL card gets the single-card view and the Marketcard event; other card accounts
        // list their cards, with null treated as empty.
        viewState.showAccountInfo(account)
        if (account.isRkoFlCard()) {
            analyticsTracker.onCommand(OpenAccountEvent(OpenAccountEvent.AccountType.Marketcard))
            viewState.showAccountCard(account)
        } else {
            analyticsTracker.onCommand(OpenAccountEvent(OpenAccountEvent.AccountType.CardAcc))
            viewState.showAccounts(account.cards ?: arrayListOf())
        }
    }

    /**
     * Two hints can be added: a credit-line hint when the account matches an issued credit line,
     * and then at most one of the four cases below, checked in order.
     */
    private fun showBalanceHint(account: BankAccount2) {
        model
            .getAccountInfo()
            ?.let { creditLine ->
                if (account.id == creditLine.bankAccountId &&
                    creditLine.status == CreditLineStatus.ISSUED
                ) {
                    // A CreditAccount is shown directly. Otherwise its details are loaded by id,
                    // and a failure there shows no hint.
                    if (creditLine is CreditAccount) {
                        onCreditLineLoad(creditLine)
                    } else {
                        model
                            .getCreditLine(creditLine.id)
                            .applySingleSchedulers()
                            .subscribe(
                                ::onCreditLineLoad,
                                {
                                }
                            )
                            .addDestroyableAlt()
                    }
                }
            }
        when {
            // Pending credit wins over the other cases, e.g. 500.0 waiting gives "+" followed by
            // the formatted 500.0; a null moneyWaitingAdd throws.
            account.moneyWaitingAdd!! > 0.0 -> {
                viewState.showAdditional(
                    "+${
                        MoneyFormatter.format(
                            account.moneyWaitingAdd!!,
                            account.currency,
                            true
                        )
                    }",
                    "ожидает зачисления"
                )
            }

            account.isDepositAccount -> {
                viewState.showAdditional(
                    account.interestRate,
                    " до ${DateUtils.formatRu(account.endDate, "d MMMM yyyy 'г.'")}"
                )
            }

            // The transit balance comes from a second fetch of the account by id, and its
            // effectiveBalance is shown.
            account.isForeignCurrency -> {
                model
                    .getBankAccount(account.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { showTransitBalance(it) },
                        { warnThrowable(it) }
                    )
                    .addDestroyableAlt()
            }

            // Tapping the hint always logs the event, but it opens OverdraftFragment only when the
            // context is an AppCompatActivity.
            account.hasOverdraftAccNumber -> {
                viewState.showAdditional(
                    "+${MoneyFormatter.format(account.overdraftLimit, account.currency, true)}",
                    "овердрафт"
                ) { context ->
                    analyticsTracker.onCommand(OpenedOverdraftLayer("Card Layer"))
                    if (context is AppCompatActivity) {
                        OverdraftFragment.newInstance().show(context.supportFragmentManager, null)
                    }
                }
            }
        }
    }

    private fun showTransitBalance(bankAccount: BankAccount) {
        viewState.showAdditional(
            MoneyFormatter.format(bankAccount.effectiveBalance, bankAccount.currency, true),
            "на транзитном счёте"
        )
    }

    /**
     * The free limit is always formatted as RUR, whatever the account currency; the opener runs
     * later with a Context from the view.
     */
    private fun onCreditLineLoad(creditLineInfo: CreditAccount) {
        viewState.showAdditional(
            "+${MoneyFormatter.format(creditLineInfo.limitFree, "RUR", true)}",
            "кредитный лимит"
        )
        viewState.showWithContext(CreditLineLayerOpener(creditLineInfo))
    }

    /**
     * Shown only for an account with cards whose effective minus reserved balance is at least
     * 0.01. A negative amount is shown as 0, e.g. -20.0 is shown as 0.0.
     */
    private fun showOverdraftHint(amount: Double, account: BankAccount2) {
        if (account.hasCards() && (account.effectiveBalance.minus(account.reservedForPayments!!) >= 0.01)) {
            viewState.showAdditional(
                MoneyFormatter.format(if (amount < 0.0) 0.0 else amount, account.currency, true),
                "можно использовать"
            )
        }
    }

    /**
     * The action is cleared even when its value matches neither case, so later emissions never
     * repeat it.
     */
    private fun handlePendingAction() {
        action?.let {
            when (it) {
                "action_open_credit_line" -> {
                    viewState.showTitle(model.getAccountInfo()?.id.toString())
                }
                "action_open_overdraft" -> {
                    viewState.clearContent()
                }
            }
            action = null
        }
    }

    /**
     * Finds the listed account with the same id; when none matches, no status is shown.
     */
    private fun matchBankAccount(bankAccounts: BankAccount2) =
        bankAccountService
            .getAllBankAccounts()
            .applySingleSchedulers()
            .subscribe(
                { bankAccountsInfo ->
                    bankAccountsInfo.find {
                        it.id == bankAccounts.id
                    }?.let {
                        showAccountStatus(it, bankAccounts)
                    }
                },
                { warnThrowable(it) }
            )
            .addDestroyableAlt()

    /**
     * Emits the first account marked main, or null when none is.
     */
    private fun observeDefaultAccount(): Single<BankAccount?> = bankAccountService
        .getAllBankAccounts()
        .map(DefaultAccountFinder)

    /**
     * Does nothing unless an active block exists. The currentAccount parameter shadows the field
     * of the same name.
     */
    private fun showAccountStatus(currentAccount: BankAccount, bankAccountInfo: BankAccount2) {
        if (bankAccountInfo.hasActiveBlock()) {
            val reason = StringBuilder()
            val organizationInfo = StringBuilder()
            var hasTaxBlock = false

            val blocked = bankAccountInfo.blocks.filter { it.isActive() }

            // Reasons and organization names are gathered one per line, in block order, then
            // trimmed when passed to the view.
            for (b in blocked) {
                reason.append(b.getReason()).append("\n")
                organizationInfo.append(b.getLimitOrgName()).append("\n")
                // Set once any active block is not a manual suspension
                if (!hasTaxBlock) hasTaxBlock = !b.isManualSuspend()
            }
            // If any active block has a zero amount, the whole effectiveBalance counts as
            // restricted. Otherwise the account's balance is used, or, when that is null, the sum
            // of the active blocks' payment amounts, e.g. 300.0 + 200.0 gives 500.0.
            val fullBalance = blocked.any { it.isZeroAmount() }
            val balance: Double =
                (if (fullBalance) bankAccountInfo.effectiveBalance
                else currentAccount.balance ?: sumAvailableBalance(bankAccountInfo))
            val currency = bankAccountInfo.currency

            val message: String
            var reasonText: String
            var statusText: String
            // Four texts are possible: a tax block that suspends everything, a tax block on a set
            // amount, and the same two cases for a request from another body.
            if (hasTaxBlock) {
                if (bankAccountInfo.hasActiveZeroBlock()) {
                    message = "Вы не можете пользоваться деньгами на счёте, пока налоговая " +
                            "не снимет ограничения.\nУ нас нет возможности снять " +
                            "блокировку самостоятельно. Пожалуйста, обратитесь в свою налоговую, " +
                            "контакты которой можно найти на сайте ФНС в разделе «Контакты и обращения»"

                    statusText = "Приостановлены операции по счёту"
                    reasonText = "Причина приостановления"
                } else {
                    message = "Налоговая ограничила счёт на сумму ${
                        MoneyFormatter.format(
                            balance,
                            currency,
                            true
                        )
                    }. Пока есть ограничение, вы не можете пользоваться этой суммой. " +
                            "У нас нет возможности снять блокировку самостоятельно. " +
                            "Пожалуйста, обратитесь в свою налоговую, контакты которой можно найти " +
                            "на сайте ФНС в разделе «Контакты и обращения»"

                    statusText = "Ограничены операции по счёту"
                    reasonText = "Причина ограничения"
                }
            } else {
                message = when {
                    bankAccountInfo.hasActiveZeroBlock() -> {
                        "Это значит, что пока вы не можете пользоваться деньгами на счёте. К сожалению, " +
                                "банк не может снять эти ограничения. Пожалуйста, обратитесь в орган, " +
                                "отправивший запрос. В ближайшее время ваш ассистент отправит вам " +
                                "подробную информацию по приостановлению"
                    }
                    else -> {
                        val amount = "Поступил запрос на ограничение счёта на сумму " +
                                MoneyFormatter.format(balance, currency, true) + ". "

                        amount + "Пока есть ограничение, вы не можете пользоваться этой суммой. " +
                                "Пожалуйста, обратитесь в орган, отправивший запрос — банк не может " +
                                "снять эти ограничения самостоятельно. Остальная сумма на счёте " +
                                "доступна для платежей и переводов."
                    }
                }
                statusText = when {
                    bankAccountInfo.hasActiveZeroBlock() -> "Приостановлены операции по счёту"
                    else -> "Ограничены операции по счёту"
                }
                reasonText = when {
                    bankAccountInfo.hasActiveZeroBlock() -> "Причина приостановления"
                    else -> "Причина ограничения"
                }
            }

            // No overdraft prepayment when the whole balance is restricted. Otherwise it is
            // effective minus restricted minus reserved, e.g. 1000.0 - 300.0 - 100.0 gives 600.0.
            val overdraftPrepayment = when {
                balance == bankAccountInfo.effectiveBalance -> .0
                else -> bankAccountInfo.effectiveBalance.minus(balance)
                    .minus(bankAccountInfo.reservedForPayments!!)
            }

            showOverdraftHint(overdraftPrepayment, bankAccountInfo)

            // The last flag is true only when at least one organization name is non-blank.
            viewState.showRequisitesDetails(
                title = statusText,
                subtitle = message,
                name = reason.toString().trim(),
                clientCode = reasonText,
                account = organizationInfo.toString().trim(),
                cardCard = organizationInfo.toString().trim().isNotEmpty()
            )
            return
        }
    }

    // Sum of the payment amounts of the active blocks
    private fun sumAvailableBalance(bankAccountInfo: BankAccount2) = bankAccountInfo
        .blocks
        .filter {
            // Inactive blocks are skipped; with no active blocks the sum is 0.0.
            it.isActive()
        }
        .map {
            // A block without a payment amount adds 0.
            it.getAmountToPayment() ?: .0
        }
        .sum()

    /**
     * Maps the full account list to the first main account; an empty list gives null.
     */
    private object DefaultAccountFinder : (List<BankAccount>) -> BankAccount? {
        override fun invoke(it: List<BankAccount>): BankAccount? =
            it.firstOrNull { account -> account.isMainAccount() }
    }

    /**
     * When only the own bank is known, or the code is not found in the directory, the default bank
     * name from resources is used.
     */
    private inner class AccountNameCallback(private val bankAccountInfo: BankAccount2) :
        (Obbeno) -> Unit {
        override fun invoke(obbeno: Obbeno) {
            viewState.showRequisitesText(
                if (obbeno.isOnlyOwnBank()) resource.getString(ResourceIds.defaultBankName)
                else obbeno.findBank(bankAccountInfo.bankCode)?.name
                    ?: resource.getString(ResourceIds.defaultBankName)
            )
        }

    }

    /**
     * Logs the error through the presenter's warnThrowable; the view is not told.
     */
    private inner class ErrorCallback : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            this@BankAccountPresenter.warnThrowable(error)
        }
    }

    /**
     * Sends a different analytics event for each credit type, then shows the credit line id as the
     * title.
     */
    private inner class CreditLineLayerOpener(private val creditLineInfo: CreditAccount) :
        (Context) -> Unit {

        override fun invoke(context: Context) {
            when (creditLineInfo.creditType) {
                CreditType.MODUL_CREDIT -> {
                    analyticsTracker.onCommand(OpenedCreditEvent("Card"))
                }
                CreditType.KZN -> {
                    analyticsTracker.onCommand(
                        LandingOpenedEvent(LandingOpenedEvent.LandingAction.OpenedDetailsLayer, "Card")
                    )
                }
                else -> {
                    analyticsTracker.onCommand(OpenedCreditLayer("Card Layer"))
                }
            }
            viewState.showTitle(creditLineInfo.id)
        }
    }

    /**
     * Both flags are membership tests on the toggle list, so an empty list gives false for both.
     */
    private object FeatureZipper : (BankAccount2, List<FeatureToggle>) -> Triple<BankAccount2, Boolean, Boolean> {
        override fun invoke(
            bankAccountInfo: BankAccount2,
            featuresList: List<FeatureToggle>
        ): Triple<BankAccount2, Boolean, Boolean> =
            Triple(
                bankAccountInfo,
                FeatureToggle.MobileSearchAndFiltering in featuresList,
                FeatureToggle.SbpB2B in featuresList,
            )
    }
}
