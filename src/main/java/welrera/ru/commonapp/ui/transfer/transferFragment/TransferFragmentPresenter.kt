/*
 * Runs a screen that moves money between a company's own accounts, either as a plain transfer or
 * as a currency exchange. onFirstViewAttach picks the from/to pair through loadBankAccounts, which
 * fills the account fields, the purpose and the starting amount. Amount edits flow from
 * onAmountChanged through updateRequisitesForAmount and applyAmount into amountSubject, which is
 * debounced into calculateCommission; the commission value itself later arrives as a cometService
 * event matched by calcId. In exchange mode, rate polling through model.getTemplates and
 * model.getCommission takes the place of commission calculation. onSubmitClicked validates limits,
 * then either fixes a rate and shows a timed confirmation, or fills params.transferModel and sends
 * or edits it.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import io.reactivex.disposables.Disposable
import app.analytics6.CommandListener
import app.comet.OperationSource
import app.commission.CommissionService
import app.commission2.CalculateCommissionMultiCometRequest as CommissionRequestItem
import app.commission2.CommissionCalcReceiverDto as TaxReceiverDto
import app.commission2.RequestIdContainer
import app.logging.warnFormat
import app.operation.StatementRepository
import app.payment.ActionResultDto
import app.payments2.TransactionType
import app.transfer.lastaccount.LastUsedAccountStore
import app.transfer.purpose.DefaultBankAccounts
import app.transfer.purpose.Purpose
import app.transfer.purpose.canTransfer
import app.transfer.purpose.findAccountById
import app.account.SelectableBankAccount
import analytics.refill2.TransferChooseEvent
import analytics.refill2.TransferScreenElement
import java.util.concurrent.TimeUnit
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.comet.CalcCommissionResultEvent
import welrera.ru.commonapp.R
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.dataModel.ExchangeRateData
import welrera.ru.commonapp.dataModel.ExchangeRateItem
import welrera.ru.commonapp.dataModel.Transfer
import welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmParams
import welrera.ru.commonapp.ui.transfer.model.NotEnoughBankAccountsException
import app.transfer.purpose.RequisitesPurpose as PurposeReturnLoanFromCompany
import welrera.ru.commonapp.ui.transfer.transferFragment.TransferState as CommissionState
import welrera.ru.commonapp.ui.transfer.purposeActivity.PurposeActivityResult
import welrera.ru.commonapp.ui.transfer.purposeActivity.PurposeParams
import welrera.ru.commonapp.ui.transfer.requisiteFragment.TransferRequisites
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferOpenedFrom
import welrera.ru.commonapp.ui.widget.transfer.AmountState
import welrera.ru.commonapp.ui.widget.transfer.FromAccountState
import welrera.ru.commonapp.ui.widget.transfer.IdleState
import welrera.ru.commonapp.ui.widget.transfer.ToAccountState
import welrera.ru.commonapp.ui.widget.transfer.TransferState
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.CurrencyHolder
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import purpose.PurposeProvider
import ru.welrera.core.network.error.ApiError
import io.reactivex.subjects.BehaviorSubject

/**
 * Moxy supplies viewState. params is a var because loadBankAccountsFor replaces it with freshly
 * loaded accounts before account selection runs again.
 */
@InjectViewState
class TransferFragmentPresenter(
    private var params: TransferFragmentViewParams,
    private val model: TransferInteractor,
    private val purposeTextResolver: PurposeProvider,
    private val lastUsedTransferAccountRepository: LastUsedAccountStore,
    private val analyticsTracker: CommandListener,
    private val transactionsService: StatementRepository,
    private val transferFragmentText: TransferFragmentText,
    private val selectableAccountMapper: TransferAccountListMapper,
    private val accountContext: AccountState,
    private val commissionRepository: CommissionService,
    private val cometService: OperationSource,
    currenciesHolder: CurrencyHolder,
) : BaseMvpPresenter<TransferView>() {

    /**
     * Holds the running commission request. It is disposed before each new request and on every
     * amount change, so only the newest request can set calcId.
     */
    private var calcSubscription: Disposable? = null

    /**
     * Set in loadBankAccounts and onAccountSelected. If loadBankAccounts returns early on
     * NotEnoughBankAccountsException, both stay uninitialized, and hasNoAccountsSelected is the
     * only guard.
     */
    private lateinit var fromBankAccount: BankAccount
    private lateinit var toBankAccount: BankAccount
    /**
     * amount is the confirmed value used for submit, validation and the submit switch. amountInput
     * is the value being edited while transferMode is AmountState, and it is null otherwise.
     */
    private var amount: Double = 0.0
    private var amountInput: Double? = null
    /**
     * Stays null until the first rate load, which leaves the rate text empty. Whole-list loads
     * replace it, and upsertExchangeRate changes it item by item.
     */
    private var exchangeRates: MutableList<ExchangeRateData>? = null
    private var ratesSubscription: Disposable? = null
    private var pollSubscription: Disposable? = null
    private var purpose: Purpose? = null
    /**
     * Holds the last amount returned by the fixed-rate poll. validateLimits passes it as
     * targetExchangeSumInRur.
     */
    private var commissionValue: Double? = null
    private val limitCalculator = TransferValidator(currenciesHolder)
    /**
     * Defaults to 60000 ms. loadExchangeRates lowers it to 1000 ms when hasRates reports true.
     */
    private var pollIntervalMs: Int = 60000
    /**
     * Holds the request id of the latest commission calculation. subscribeCommission accepts only
     * events carrying this id, and applyAmount sets it to "-1" for non-positive amounts, so
     * results for earlier ids stop matching.
     */
    private var calcId = ""

    /**
     * As a BehaviorSubject it replays its latest value, so an amount emitted before
     * subscribeAmountInput runs still reaches the debounce.
     */
    private val amountSubject: BehaviorSubject<Double> = BehaviorSubject.create()

    /**
     * updateSubmitEnabled requires SUCCESS here unless the screen is in exchange mode.
     */
    private var commissionState = CommissionState.DEFAULT
    /**
     * Records which picker or editor is open. Change it only through set so the view stays in
     * sync.
     */
    private var transferMode: TransferState = IdleState


    /**
     * Sends a one-item commission request and keeps only the returned requestId. The commission
     * value comes later through subscribeCommission. Results for a sum of 0 or less are filtered
     * out, so they never overwrite calcId.
     */
    private fun calculateCommission(sum: Double) {
        // The debounced amount can arrive before any accounts are chosen. In that case nothing is
        // requested.
        if (hasNoAccountsSelected()) {
            return
        }

        calcSubscription.disposeIfNotDisposed()

        calcSubscription = commissionRepository
            .calculateCommissionMultiComet(
                listOf(
                    CommissionRequestItem(
                        paymentType = TransactionType.TransferBetweenOwnAccounts.value,
                        fromAccount = fromBankAccount.id,
                        receiver = TaxReceiverDto(
                            bik = toBankAccount.bankBic,
                            accountNumber = toBankAccount.number,
                        ),
                        amount = sum,
                        paymentPurpose = "\u041f\u0435\u0440\u0435\u0432\u043e\u0434 \u043c\u0435\u0436\u0434\u0443 \u0441\u0447\u0435\u0442\u0430\u043c\u0438. \u0411\u0435\u0437 \u041d\u0414\u0421",
                        docId = "00000000-0000-0000-0000-000000000000",
                        isUrgent = false,
                    )
                )
            )
            .applyObservableSchedulers()
            .filter { it is RequestIdContainer && sum > 0 }
            .subscribe({ result ->
                result.requestId?.let { calcId = it }
            }, {
                // A failed request shows the ERROR state with no value, which also keeps the
                // submit switch off.
                commissionState = CommissionState.ERROR
                viewState.showCommission(commissionState)
            })
            .addDestroyableAlt()
    }

    /**
     * Re-runs getTemplates timeoutMs after each completion. Failures are retried after a
     * one-second delay, so the error callback runs only if the retry stream itself fails.
     */
    private fun loadExchangeRatesPolling(timeoutMs: Int) {
        // Stops the previous loop so at most one rate poll runs through this field.
        ratesSubscription?.disposeIfNotDisposed()

        ratesSubscription = model.getTemplates()
            .repeatWhen { completed -> completed.delay(timeoutMs.toLong(), TimeUnit.MILLISECONDS) }
            .retryWhen { errors -> errors.delay(1, TimeUnit.SECONDS) }
            .applyObservableSchedulers()
            .subscribe({
                // Each load replaces the whole list, including entries that requestFixedRate
                // upserted.
                exchangeRates = it
                refreshConfirmState()
            }, { e ->
                warnFormat(this, "AuthorisedProcess", e)
            })
            .addDestroyableAlt()
    }

    /**
     * Polls the rate for a concrete amount and direction in the same repeat and retry pattern.
     * Each result updates the matching rate entry, commissionValue and the bank-name text, which
     * is formatted as RUR.
     */
    private fun requestFixedRate(currency: String, amount: Double, direction: String, timeoutMs: Int) {
        pollSubscription?.disposeIfNotDisposed()

        pollSubscription = model.getCommission(currency, amount, direction)
            .repeatWhen { completed -> completed.delay(timeoutMs.toLong(), TimeUnit.MILLISECONDS) }
            .retryWhen { errors -> errors.delay(1, TimeUnit.SECONDS) }
            .applyObservableSchedulers()
            .subscribe({
                upsertExchangeRate(it)
                refreshConfirmState()
                this.commissionValue = it.amount

                viewState.showBankName(MoneyFormatter.formatWithCurrencySymbol(it.amount, "RUR", false))
            }, { e ->
                warnFormat(this, "AuthorisedProcess", e)
            })
            .addDestroyableAlt()
    }

    /**
     * Changes only the confirmed amount and then recomputes the submit switch.
     */
    private fun setAmount(value: Double) {
        amount = value

        updateSubmitEnabled()
    }

    /**
     * Submit is enabled only for a positive input. Both null (not editing) and 0.0 disable it.
     */
    private fun setAmountInput(value: Double?) {
        amountInput = value

        viewState.setSubmitEnabled(value != null && value > 0)
    }

    /**
     * In exchange mode, both polls are stopped and exactly one is restarted: the fixed-rate poll
     * for a positive amount, or the general rate poll otherwise. applyAmount runs afterwards but
     * returns at once in exchange mode.
     */
    private fun updateRequisitesForAmount(amount: Double) {
        if (params.isCurrencyExchange) {
            pollSubscription?.disposeIfNotDisposed()
            pollSubscription = null

            ratesSubscription?.disposeIfNotDisposed()
            ratesSubscription = null

            val direction = resolveDirection(fromBankAccount, toBankAccount)

            when {
                amount > 0 -> {
                    // Ask takes the target account. For RUR to USD the direction is Ask, so the
                    // USD currency of toBankAccount is requested.
                    val bankAccount = getAccountByDirection(direction)

                    viewState.showBankName(null)

                    // A null currency returns from the whole method, which skips
                    // setProgressVisible and applyAmount.
                    requestFixedRate(
                        direction = direction,
                        amount = amount,
                        currency = bankAccount.currency ?: return,
                        timeoutMs = pollIntervalMs,
                    )
                }

                else -> {
                    viewState.showBankName(null)

                    loadExchangeRatesPolling(pollIntervalMs)
                }
            }

            // The progress indicator is visible only for Bid, the same rule loadBankAccounts
            // applies.
            viewState.setProgressVisible(direction == "Bid")
        }

        applyAmount(amount)
    }

    private fun getAccountByDirection(direction: String) =
        if (direction == "Ask") toBankAccount else fromBankAccount

    /**
     * Searches params.bankAccounts, which after loadBankAccountsFor is the freshly loaded list.
     */
    private fun findAccountById(id: String): BankAccount? {
        return params.bankAccounts.firstOrNull { it.id == id }
    }


    /**
     * Copies the transaction id and status from the result into the transfer and opens SMS
     * confirmation for its two accounts. If either account id is missing from params.bankAccounts,
     * nothing is shown.
     */
    private fun applyEditedTransfer(
        transferModel: Transfer,
        actionResultDto: ActionResultDto?
    ) {
        // This is the same instance, not a copy. When params.transferModel is passed in, it gains
        // the id, and a later submit then goes through editTransfer2.
        val editedTransferModel: Transfer = transferModel
        editedTransferModel.id = actionResultDto?.transactionId
        editedTransferModel.status = actionResultDto?.status
        val fromBankAccount = findAccountById(
            editedTransferModel.fromAccount
        ) ?: return
        val toBankAccount = findAccountById(
            editedTransferModel.toAccount
        ) ?: return
        showSmsConfirmationFor(fromBankAccount, toBankAccount, editedTransferModel.amount)
    }

    /**
     * Picks the starting amount from the incoming transfer: amount, except for Ask exchanges,
     * which use currencyAmount. A RUR to EUR transfer therefore starts from the currency-side
     * figure.
     */
    private fun getCommissionRate(): Double {
        return when {
            params.isCurrencyExchange.not() -> params.transferModel.amount

            resolveDirection(this.fromBankAccount, this.toBankAccount) == "Ask" ->
                params.transferModel.currencyAmount

            else -> params.transferModel.amount
        }
    }

    /**
     * Only a RUR source with a foreign-currency target gives Ask. Every other pair, including USD
     * to RUR, gives Bid.
     */
    private fun resolveDirection(fromBankAccount: BankAccount, toBankAccount: BankAccount): String =
        when {
            fromBankAccount.isRurAccount && toBankAccount.isForeignCurrency -> "Ask"
            else -> "Bid"
        }

    /**
     * Parses the last saved input into a Purpose. On error the failure is only logged and the
     * callback is never called.
     */
    private fun loadPurposeFromLastPayment(onLastInputPurposeLoaded: (purpose: Purpose) -> Unit) {
        model.observeLastInput()
            .applySingleSchedulers()
            .subscribe({ lastInput ->
                onLastInputPurposeLoaded(purposeTextResolver.parsePurpose(lastInput))
            }, { e ->
                warnFormat(this, "TransferPurposeError", e)
            })
            .addDestroyableAlt()
    }

    /**
     * Success and error handling are shared with editTransfer2. showInsufficientFunds is called
     * before the request starts.
     */
    private fun sendTransfer(transferModel: Transfer) {
        viewState.showInsufficientFunds()

        model
            .submitTransfer(transferModel)
            .applyObservableSchedulers()
            .subscribe({
                applyEditedTransfer(transferModel, it)
            }, this::showErrorAndHideLoading)
            .addDestroyableAlt()
    }

    /**
     * bankAccount is only a fallback for the from account when the transfer carries none. Without
     * enough accounts the view is told and the method stops before anything else is set.
     */
    private fun loadBankAccounts(bankAccount: String?) {
        val selectedAccounts: DefaultBankAccounts = try {
            DefaultBankAccounts.selectAccounts(
                bankAccounts = params.bankAccounts,
                isCurrencyExchange = params.isCurrencyExchange,
                isSellCurrency = params.isSellCurrency,
                desiredFromAccountId = params.transferModel.fromAccount ?: bankAccount,
                desiredToAccountId = params.transferModel.toAccount,
            )
        } catch (e: NotEnoughBankAccountsException) {
            viewState.showNotEnoughAccounts(e)
            return
        }

        // For a market card the two selected accounts swap roles.
        if (params.isMarketCard) {
            fromBankAccount = selectedAccounts.toBankAccount
            toBankAccount = selectedAccounts.fromBankAccount
        } else {
            fromBankAccount = selectedAccounts.fromBankAccount
            toBankAccount = selectedAccounts.toBankAccount
        }

        showFromAccount()
        showToAccount()

        viewState.setProgressVisible(resolveDirection(fromBankAccount, toBankAccount) == "Bid")

        // A null payment purpose is parsed as an empty string.
        purpose = purposeTextResolver.parsePurpose(params.transferModel.paymentPurpose ?: "")

        refreshPurposeState()

        // amount must be set before the requisite update below, which reads the account pair and
        // passes the amount on.
        setAmount(getCommissionRate())

        // A zero amount skips the update here. In exchange mode rates are still loaded a few lines
        // below.
        if (amount > 0) updateRequisitesForAmount(amount)
        showAmount(amount)

        viewState.setLoading(params.isCurrencyExchange)

        if (params.isCurrencyExchange) {
            // Does a one-shot load first and then starts polling at the interval that load
            // decides.
            loadExchangeRates()
            showIconCurrency()
        }
    }

    /**
     * A single subscription for the presenter's lifetime. Each event is compared with the calcId
     * current at arrival, takes the first value of its first item, and a missing value means
     * ERROR.
     */
    private fun subscribeCommission() {
        cometService
            .activeOperations
            .filter { it is CalcCommissionResultEvent && it.data?.calcId == calcId }
            .applyObservableSchedulers()
            .subscribe({
                val item = (it as CalcCommissionResultEvent).data?.values?.firstOrNull()
                val value = item?.value

                commissionState = if (value == null) CommissionState.ERROR
                else CommissionState.SUCCESS
                viewState.showCommission(commissionState, value)
                // Needed because the submit switch depends on commissionState.
                updateSubmitEnabled()
            }, {
                viewState.showErrorDialog(it)
            })
            .addDestroyableAlt()

    }

    /**
     * Any value other than 0.0, null included, goes through MoneyFormatter.format with no-break
     * spaces removed. 0.0 clears the hint.
     */
    private fun showAmount(amount: Double?) {
        if (amount != 0.0) {
            val formattedAmount =
                MoneyFormatter.format(amount, true)
                    .replace("\u00a0", "")
            viewState.showAmountHint(formattedAmount)
        } else {
            viewState.showAmountHint("")
        }
    }

    /**
     * Only a value followed by 2000 ms of quiet triggers a calculation. Typing 1, 12, 120 quickly
     * sends one request, for 120.
     */
    private fun subscribeAmountInput() {
        amountSubject
            .debounce(2000L, TimeUnit.MILLISECONDS)
            .applyObservableSchedulers()
            .subscribe {
                calculateCommission(it)
            }
            .addDestroyableAlt()
    }

    /**
     * The same formatted balance feeds both showFee and showTitle.
     */
    private fun showFromAccount() {
        viewState.showRecipientDetails(
            fromBankAccount.accountName,
            fromBankAccount.numberSuffix,
        )

        viewState.showDescription(fromBankAccount.accountName)

        val balance = transferFragmentText.formatBalance(fromBankAccount)

        val overdraft = transferFragmentText.formatOverdraft(fromBankAccount)
        viewState.showFee(balance, overdraft)

        viewState.showTitle(balance)
    }

    /**
     * The formatted balance of the target account is shown through both showCurrency and
     * showRecipient.
     */
    private fun showToAccount() {
        viewState.showTransferResult(toBankAccount.accountName, toBankAccount.numberSuffix)

        viewState.showPayeeName(
            toBankAccount.accountName
        )

        val currency = transferFragmentText.formatBalance(toBankAccount)

        viewState.showCurrency(currency)

        viewState.showRecipient(currency)
    }

    /**
     * There are three cases. Where requisites cannot be used, next and amount are disabled.
     * Without a purpose the last one is loaded asynchronously. Otherwise the current purpose is
     * shown.
     */
    private fun refreshPurposeState() {
        if (!canUseRequisites()) {
            viewState.setNextButtonEnabled(false)
            viewState.setAmountEnabled(false)
        } else if (purpose == null) {
            // Whenever the load finishes, its result overwrites purpose.
            loadPurposeFromLastPayment { purpose ->
                this.purpose = purpose

                viewState.setNextButtonEnabled(true)
                viewState.showRequisites(purpose)
                viewState.showSuccess()

                updateRequisitesView()
            }
        } else {
            viewState.setNextButtonEnabled(true)
            viewState.showRequisites(purpose)
            viewState.showSuccess()

            updateRequisitesView()
        }
    }

    /**
     * The amount field is enabled only for a PurposeReturnLoanFromCompany purpose, whose text is
     * then shown without the flag used on submit.
     */
    private fun updateRequisitesView() {
        this.viewState.setAmountEnabled(this.purpose is PurposeReturnLoanFromCompany)
        (this.purpose as? PurposeReturnLoanFromCompany)?.let {
            val purposeText = this.purposeTextResolver.getPurposeText(it, false)
            this.viewState.showPurpose(purposeText)
            this.viewState.showSuccess()
        }
    }

    /**
     * Requires both accounts to be initialized. The source must have cards and be a checking
     * account, the target must have no cards and be a checking account, and exchange mode must be
     * off.
     */
    private fun canUseRequisites(): Boolean {
        return fromBankAccount.hasCards() && fromBankAccount.isCheckingAccount() && !toBankAccount.hasCards() && toBankAccount.isCheckingAccount() && !params.isCurrencyExchange
    }

    /**
     * Chooses the account by the same rule as getAccountByDirection and shows its currency icon
     * through showPayerName.
     */
    private fun showIconCurrency() {
        val account = when (resolveDirection(fromBankAccount, toBankAccount)) {
            "Ask" -> toBankAccount
            else -> fromBankAccount
        }

        val currencyIcon = MoneyFormatter.getIconCurrencyWithoutSpace(account.currency)
        viewState.showPayerName(currencyIcon)
    }

    /**
     * Loads once, sets pollIntervalMs to 1000 or 60000 from hasRates, then starts the repeating
     * poll with that interval.
     */
    private fun loadExchangeRates() {
        model.getTemplates()
            .applyObservableSchedulers()
            .subscribe({ exchangeRates ->
                this.exchangeRates = exchangeRates
                refreshConfirmState()

                val hasExchangeRate = hasRates(this.exchangeRates)
                pollIntervalMs = if (hasExchangeRate) 1000 else 60000

                loadExchangeRatesPolling(pollIntervalMs)
            }, { e ->
                warnFormat(this, "initRates failed", e)
            })
            .addDestroyableAlt()
    }

    /**
     * Rate text goes through showAccountNumber. Commission visibility changes only when a rate is
     * found, so a missing rate keeps the previous visibility.
     */
    private fun refreshConfirmState() {
        if (exchangeRates != null) {
            val rate = findRate(fromBankAccount, toBankAccount, exchangeRates!!)
            viewState.showAccountNumber(transferFragmentText.formatRate(rate))

            if (rate != null) viewState.setCommissionVisible(rate.isFromExchange)
        } else {
            viewState.showAccountNumber("")
        }
    }

    /**
     * The currency looked up is the non-RUR side. USD to RUR looks up USD with direction Bid, and
     * RUR to USD looks up USD with Ask.
     */
    private fun findRate(fromBankAccount: BankAccount, toBankAccount: BankAccount, exchangeRates: List<ExchangeRateData>?): ExchangeRateData? {
        val direction = resolveDirection(fromBankAccount, toBankAccount)
        val currency = if ("RUR" == fromBankAccount.currency) toBankAccount.currency else fromBankAccount.currency

        return findExchangeRate(currency, direction, exchangeRates)
    }

    /**
     * Returns the first entry with the same currency and direction. A null list gives null.
     */
    private fun findExchangeRate(currency: String?, direction: String, exchangeRates: List<ExchangeRateData>?): ExchangeRateData? {
        return exchangeRates?.firstOrNull {
            it.currency == currency && it.direction == direction
        }
    }

    /**
     * Also passed as the error handler of sendTransfer, editTransfer2 and fixRate.
     */
    internal fun showErrorAndHideLoading(t: Throwable) {
        viewState.hideLoading()

        val apiError = ApiError.from(t)
        viewState.showError(apiError)
    }

    /**
     * Loads accounts and runs selectAccounts only to find out whether enough accounts exist; its
     * result is discarded. It then rebuilds params around the loaded list and the given transfer
     * and reruns loadBankAccounts. Exchange mode is on if either params or the transfer has it.
     */
    private fun loadBankAccountsFor(transferModel: Transfer) {
        val isCurrencyExchange = params.isCurrencyExchange || transferModel.isCurrencyExchange
        model
            .getBankAccounts()
            .applyObservableSchedulers()
            .doOnSubscribe { viewState.showInsufficientFunds() }
            .doOnTerminate { viewState.hideLoading() }.subscribe({ accounts ->
                try {
                    DefaultBankAccounts.selectAccounts(
                        accounts,
                        isCurrencyExchange,
                        params.isSellCurrency,
                        null,
                        params.toAccountId
                    )

                    params = TransferFragmentViewParams(
                        bankAccounts = accounts,
                        transferModel = transferModel,
                        isCurrencyExchange = isCurrencyExchange,
                        isSellCurrency = params.isSellCurrency,
                        openedFrom = params.openedFrom,
                        isMarketCard = params.isMarketCard,
                    )

                    loadBankAccounts(null)
                } catch (e: NotEnoughBankAccountsException) {
                    viewState.showImpossibleScreen(
                        transferFragmentText.createCurrencyExchangeState(isCurrencyExchange)
                    )
                }
            }, viewState::showErrorDialog)
            .addDestroyableAlt()
    }

    /**
     * The currency shown is the target's when the source is RUR, otherwise the source's. The
     * formatted value is assumed non-null.
     */
    private fun showSmsConfirmationFor(fromBankAccount: BankAccount, toBankAccount: BankAccount, amount: Double) {
        val amountFormatted = MoneyFormatter.formatWithCurrencySymbol(
            amount,
            if (fromBankAccount.isRurAccount) toBankAccount.currency else fromBankAccount.currency,
            true
        )
        viewState.showSmsConfirmation(
            amountFormatted!!,
            fromBankAccount.accountName,
            fromBankAccount.numberSuffix,
            toBankAccount.accountName,
            toBankAccount.numberSuffix,
        )
    }

    /**
     * Remaining time is init time + 20000 − now. If a request took 19500 ms, 500 ms remain, which
     * is under 1000, so a message is shown instead of the confirmation.
     */
    private fun showRateConfirmation(rateData: ExchangeRateItem, confirmScreenInitTimestamp: Long, recipientAccount: String, amount: Double, direction: String, accountTo: BankAccount, accountFrom: BankAccount) {
        when {
            // less than a second of the rate fixation time is left
            confirmScreenInitTimestamp + AUTHORISED_PROCESS_TIMEOUT - System.currentTimeMillis() < 1000 -> {
                viewState.showMessageRes(R.string.transfer_authorised_process_not_complete)
            }

            else -> viewState.showConfirmation(
                TransferConfirmParams(
                    rateData.currency,
                    rateData.rate.toDouble(),
                    rateData.key,
                    rateData.amount.toDouble(),
                    recipientAccount,
                    amount,
                    direction,
                    AUTHORISED_PROCESS_TIMEOUT,
                    accountTo,
                    accountFrom
                )
            )
        }
    }

    /**
     * The timestamp is taken before the request, so network time counts against the 20 s rate
     * window.
     */
    private fun fixRate(accountFrom: BankAccount, accountTo: BankAccount, amount: Double, recipientAccount: String, direction: String) {
        val confirmScreenInitTimestamp = System.currentTimeMillis()
        model
            .createPayment(
                accountFrom.number,
                accountTo.number,
                amount,
                recipientAccount,
                direction
            ).applyObservableSchedulers()
            .doOnSubscribe { viewState.showInsufficientFunds() }
            .doOnTerminate { viewState.hideLoading() }
            .subscribe({
                showRateConfirmation(
                    it, confirmScreenInitTimestamp,
                    recipientAccount, amount, direction, accountTo, accountFrom
                )
            }, this::showErrorAndHideLoading)
            .addDestroyableAlt()

    }

    /**
     * Every mode change goes through here so the hint on the view matches transferMode.
     */
    private fun set(state: TransferState) {
        transferMode = state
        viewState.showTransactionsHint(transferMode)
    }

    /**
     * Used by the from-picker to leave out nominal RKO accounts in RUR in exchange mode.
     */
    private fun isRkoRur(bankAccount: BankAccount): Boolean {
        return bankAccount.isNominalRko() && bankAccount.currency == "RUR"
    }

    private fun isRkoLeasing(bankAccount: BankAccount): Boolean {
        return bankAccount.isNominalRko() && bankAccount.isNominalLeasingAccount()
    }

    /**
     * A matching direction and currency updates only rate and bestRate and keeps the item's other
     * fields. Otherwise the rate is appended, or a new list is created when none exists.
     */
    private fun upsertExchangeRate(rate: ExchangeRateData) {
        if (exchangeRates == null) {
            exchangeRates = arrayListOf(rate)
            return
        }
        for (item in exchangeRates!!) {
            if (item.direction == rate.direction && item.currency == rate.currency) {
                item.rate = rate.rate
                item.bestRate = rate.bestRate
                return
            }
        }
        exchangeRates?.add(rate)
    }

    /**
     * The loop overwrites the flag on each pass, so the result is isFromExchange of the last item.
     * An empty list gives false, and the list must not be null.
     */
    private fun hasRates(exchangeRates: List<ExchangeRateData>?): Boolean {
        var hasExchangeRate = false
        for (rate in exchangeRates!!) {
            hasExchangeRate = rate.isFromExchange
        }
        return hasExchangeRate
    }

    /**
     * Runs the validator, tells the view about three kinds of failure, and returns isValid. Any
     * other result shows nothing.
     */
    private fun validateLimits() = limitCalculator
        .validateTransfer(
            targetExchangeSumInRur = commissionValue,
            amount = amount,
            fromBankAccount = fromBankAccount,
            toBankAccount = toBankAccount,
        )
        .also { result ->
            when (result) {
                is TransferValidator.TransferCheckResult.MaxAmountForCurrencyExchangeExceedResult -> {
                    viewState.showCommissionText(
                        amount = result.maxTransferAmount,
                        currencyIsoCode = result.currency
                    )
                }

                is TransferValidator.TransferCheckResult.InsufficientWithOverdraft -> {
                    viewState.showConfirmScreen()
                }

                is TransferValidator.TransferCheckResult.InsufficientFunds -> {
                    viewState.showLimitReached()
                }

                else -> {}
            }
        }
        .isValid


    /**
     * Acts as a toggle. Exchange mode lists accounts without cards that are neither moneyboxes nor
     * RUR nominal RKO. Otherwise only RUR accounts that are not nominal RKO leasing are listed.
     */
    fun showFromAccountPicker() {
        if (transferMode == FromAccountState) {
            set(IdleState)
        } else {
            set(FromAccountState)

            viewState.showAccounts(
                selectableAccountMapper.mapAccounts(
                    bankAccounts = params.bankAccounts
                        .filter {
                            when {
                                params.isCurrencyExchange -> !(it.hasCards() || it.isMoneybox() || isRkoRur(it))
                                else -> !(!it.isRurAccount || isRkoLeasing(it))
                            }
                        },
                    selectedAccount = fromBankAccount
                )
            )
        }
    }

    /**
     * Acts as a toggle. It lists accounts that canTransfer reports as valid targets for the
     * current from account.
     */
    fun showToAccountPicker() {
        if (transferMode != ToAccountState) {
            set(ToAccountState)

            viewState.showAccounts(
                selectableAccountMapper.mapAccounts(
                    bankAccounts = params.bankAccounts.filter {
                        it.canTransfer(fromBankAccount, params.isCurrencyExchange)
                    },
                    selectedAccount = toBankAccount
                )
            )
        } else {
            set(IdleState)
        }
    }

    /**
     * Live edits change amountInput, not amount. updateRequisitesForAmount already calls
     * applyAmount, and the call below emits the amount again; the debounce folds both into one
     * calculation.
     */
    fun onAmountChanged(amount: Double) {
        setAmountInput(amount)

        updateRequisitesForAmount(amount)

        calcSubscription.disposeIfNotDisposed()

        applyAmount(amount)
    }

    /**
     * Does nothing in exchange mode. A positive amount shows LOADING until an event arrives. Zero
     * or less shows DEFAULT and sets calcId to "-1". Every value is pushed to amountSubject.
     */
    private fun applyAmount(amount: Double) {
        if (params.isCurrencyExchange) return

        val isEmpty = amount > 0

        commissionState = if (isEmpty) CommissionState.LOADING
        else CommissionState.DEFAULT

        viewState.showCommission(commissionState)

        if (isEmpty.not()) calcId = "-1"

        amountSubject.onNext(amount)
    }

    /**
     * Either early return keeps transferMode, so the picker stays open and nothing below runs.
     */
    fun onAccountSelected(account: SelectableBankAccount) {
        when (transferMode) {

            FromAccountState -> {
                analyticsTracker.onCommand(
                    TransferChooseEvent(TransferScreenElement.TransferAccount)
                )

                // If no compatible target account exists, the selection is ignored and the
                // previous pair is kept.
                val newFromAccount = params.bankAccounts.findAccountById(account.id) ?: return

                // A target that no longer suits the new source is replaced by the first compatible
                // account in params.bankAccounts.
                if (!toBankAccount.canTransfer(newFromAccount, params.isCurrencyExchange)) {
                    toBankAccount = params.bankAccounts.firstOrNull {
                        it.canTransfer(
                            newFromAccount,
                            params.isCurrencyExchange
                        )
                    } ?: return
                    showToAccount()
                }
                fromBankAccount = newFromAccount
                showFromAccount()
            }

            ToAccountState -> {
                analyticsTracker.onCommand(
                    TransferChooseEvent(TransferScreenElement.DestinationAccount)
                )

                // Returns without any change when the id is not in params.bankAccounts.
                toBankAccount = params.bankAccounts.findAccountById(account.id) ?: return
                showToAccount()
            }

            else -> {}
        }

        set(IdleState)
        // After a change of account, the purpose, rate text, currency icon and requisites all
        // depend on the new pair and are refreshed using the confirmed amount.
        refreshPurposeState()
        refreshConfirmState()
        showIconCurrency()
        updateRequisitesForAmount(amount)
    }

    /**
     * Entering AmountState copies amount into amountInput. On leaving, an unconfirmed edit is
     * undone: input 500 against a confirmed 300 reruns the requisite update with 300, then clears
     * the input.
     */
    fun onTransferModeChanged(isOn: Boolean) {
        set(if (isOn) AmountState else IdleState)

        if (transferMode == IdleState) {
            val wasAmountChanged = amount != amountInput

            if (wasAmountChanged) {
                updateRequisitesForAmount(amount)
            }

            showAmount(amount)

            setAmountInput(null)

        } else {
            setAmountInput(amount)
        }
    }

    /**
     * Returns true when back closed a picker or the amount editor, and false when the caller
     * should handle it.
     */
    fun handleBackPress(): Boolean {
        return when (transferMode) {
            ToAccountState,
            FromAccountState -> {
                set(IdleState)
                true
            }

            AmountState -> {
                viewState.showSending()
                set(IdleState)
                true
            }

            else -> false
        }
    }

    /**
     * While editing, only the input is cleared and the confirmed amount is kept. Otherwise the
     * confirmed amount is zeroed.
     */
    fun resetAmount() {
        if (transferMode == AmountState) {
            setAmountInput(0.0)
            updateRequisitesForAmount(0.0)
        } else {
            setAmount(0.0)
            updateRequisitesForAmount(0.0)
        }

        showAmount(0.0)
    }

    /**
     * Commits the edited amount, using 0.0 when nothing was entered.
     */
    fun onAmountConfirmed() {
        analyticsTracker.onCommand(
            TransferChooseEvent(TransferScreenElement.TransferAmount)
        )

        setAmount(amountInput ?: 0.0)
        viewState.showSending()
    }

    /**
     * A result without a selected purpose changes nothing.
     */
    fun onPurposeResult(result: PurposeActivityResult) {
        result.selectedPurpose?.let { purpose ->
            this.purpose = purpose

            refreshPurposeState()
            updateSubmitEnabled()
        }
    }

    /**
     * Requisites are wrapped into a PurposeReturnLoanFromCompany, which updateSubmitEnabled then
     * checks for non-null transferRequisites.
     */
    fun onRequisitesResult(transferRequisites: TransferRequisites) {
        purpose = PurposeReturnLoanFromCompany(transferRequisites = transferRequisites)
        refreshPurposeState()
        updateSubmitEnabled()
    }

    /**
     * Exchange mode fixes a rate, passing as recipientAccount the currency of the account chosen
     * by direction. A null currency returns before fixRate and before the last account is saved.
     * Plain transfers write the form into params.transferModel and submit it.
     */
    fun onSubmitClicked() {
        if (!validateLimits()) return

        if (params.isCurrencyExchange) {
            val direction = resolveDirection(fromBankAccount, toBankAccount)

            val accountTo = if (direction == "Ask") toBankAccount else fromBankAccount

            fixRate(
                accountFrom = fromBankAccount,
                accountTo = toBankAccount,
                amount = amount,
                recipientAccount = accountTo.currency ?: return,
                direction = direction
            )

            if (params.openedFrom == TransferOpenedFrom.PLUS) {
                lastUsedTransferAccountRepository.saveLastUsedAccount(fromBankAccount.id)
            }

            return
        }

        analyticsTracker.onCommand(
            TransferChooseEvent(TransferScreenElement.TransferButton)
        )

        // A purpose text exists only where requisites apply. It is also saved as the last input
        // for loadPurposeFromLastPayment.
        val stringPurpose = if (canUseRequisites() && purpose != null) {
            purposeTextResolver.getPurposeText(purpose!!, true)
        } else {
            null
        }

        stringPurpose?.let { model.saveLastInput(it) }

        // Mutates the shared params.transferModel. Both amount and currencyAmount receive the same
        // confirmed amount.
        params.transferModel.apply {
            amount = this@TransferFragmentPresenter.amount
            fromAccount = fromBankAccount.id
            toAccount = toBankAccount.id
            paymentType = TransactionType.TransferBetweenOwnAccounts.value
            paymentPurpose = stringPurpose ?: ""
            currencyAmount = this@TransferFragmentPresenter.amount
        }

        submitTransfer(transferModel = params.transferModel)
    }

    private fun submitTransfer(transferModel: Transfer) {
        // a transfer that already has an id is edited instead of being sent again
        if (transferModel.id?.isNotEmpty() == true) {
            editTransfer2(transferModel)
        } else {
            sendTransfer(transferModel)
        }
    }

    /**
     * Goes through transactionsService instead of model. The result is handled exactly as in
     * sendTransfer.
     */
    private fun editTransfer2(transferModel: Transfer) {
        viewState.showInsufficientFunds()

        transactionsService
            .observeStatements(transferModel)
            .applyObservableSchedulers()
            .subscribe({
                applyEditedTransfer(transferModel, it)
            }, this::showErrorAndHideLoading)
            .addDestroyableAlt()
    }

    /**
     * Starts from an empty transfer that carries only the target account id, so accounts are
     * loaded before selection.
     */
    private fun startIndividualOffice() {
        val model = Transfer()
        model.toAccount = params.toAccountId
        loadBankAccountsFor(model)
    }

    /**
     * The switch needs a non-zero amount, a valid purpose and, outside exchange mode, a SUCCESS
     * commission. The purpose is checked only where requisites apply: a
     * PurposeReturnLoanFromCompany needs transferRequisites, and any other purpose must simply be
     * non-null. Amount 100 with state LOADING leaves it off.
     */
    fun updateSubmitEnabled() {
        val isValidAmount = amount != 0.0
        val isValidRequisites = if (canUseRequisites()) purpose.let {
            if (it is PurposeReturnLoanFromCompany) {
                it.transferRequisites != null
            } else {
                it != null
            }
        } else true

        val isValidCommission = params.isCurrencyExchange || commissionState == CommissionState.SUCCESS

        viewState.setSwitchChecked(isValidAmount && isValidRequisites && isValidCommission)
    }

    /**
     * True until loadBankAccounts or onAccountSelected has set both accounts.
     */
    fun hasNoAccountsSelected(): Boolean {
        return !::fromBankAccount.isInitialized || !::toBankAccount.isInitialized
    }

    /**
     * The purposes offered depend on model.hasCurrentAccount. The current purpose is passed along
     * as the selection.
     */
    fun onPurposeClicked() {
        val purposes = Purpose.purposesFor(model.hasCurrentAccount())
        viewState.showPurposeScreen(
            PurposeParams(
                availablePurposes = purposes,
                selectedPurpose = purpose
            )
        )
    }

    fun onRequisitesClicked() {
        viewState.showRequisiteScreen(
            (purpose as? PurposeReturnLoanFromCompany)?.transferRequisites
        )
    }

    /**
     * The checks run in order: no company signer, individual office, exchange opened from PLUS,
     * then the default. A failed last-used-account load falls back to loadBankAccounts(null).
     */
    override fun onFirstViewAttach() {
        when {
            !accountContext.hasCompanySigner() -> {
                viewState.showImpossibleScreen(
                    transferFragmentText.createNoAccountsState(params.isCurrencyExchange)
                )
            }

            params.openedFrom == TransferOpenedFrom.INDIVIDUAL_OFFICE -> {
                startIndividualOffice()
            }

            params.isCurrencyExchange && params.openedFrom == TransferOpenedFrom.PLUS -> {
                lastUsedTransferAccountRepository
                    .loadLastUsedAccount()
                    .applyObservableSchedulers()
                    .subscribe({ accountIdFrom ->
                        loadBankAccounts(accountIdFrom)
                    }, { loadBankAccounts(null) })
                    .addDestroyableAlt()
            }

            else -> loadBankAccounts(null)
        }

        // Both subscriptions start in every branch. Amounts pushed earlier by the synchronous
        // account load are replayed by the BehaviorSubject.
        subscribeAmountInput()

        subscribeCommission()
    }

    companion object {
        /**
         * Length in milliseconds of the fixed-rate window used by showRateConfirmation and passed
         * to the confirm screen.
         */
        private const val AUTHORISED_PROCESS_TIMEOUT = 20000L
    }
}
