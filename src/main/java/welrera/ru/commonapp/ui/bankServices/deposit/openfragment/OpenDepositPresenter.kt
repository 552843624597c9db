/*
 * Runs a screen for opening a deposit: on first attach it loads deposit products, picks a default,
 * and lets the view change currency, product, bank account and amount. Selected deposit, currency,
 * account, period and amount are kept in fields that the selection, validation and calculation
 * methods all read. Changing currency reloads bank accounts, and the matching accounts decide
 * openType, which sets what onOpenClick does. Each asynchronous request first calls
 * disposeIfNotDisposed on its previous subscription before subscribing again.
 */
package welrera.ru.commonapp.ui.bankServices.deposit.openfragment

import app.deposit.Currency2 as Currency
import app.deposit2.CalcDepositResultDto
import app.deposit2.DepositCreateRequest
import app.deposit2.DepositOpenRequest
import app.formatting.DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.deposit.DepositExceptions.DepositAccountInsufficientFundsException
import welrera.ru.bl.deposit.DepositExceptions.DepositMinAmountException
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.bankServices.deposit.adapter.SelectableDepositType
import welrera.ru.commonapp.ui.bankServices.deposit.DepositInteractor
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.disposeIfNotDisposed
import app.deposit3.DepositInfo
import ru.welrera.core.network.error.ApiError

class OpenDepositPresenter : BaseMvpPresenter<DepositOpenView>() {

    @Inject
    lateinit var model: DepositInteractor

    /**
     * One disposable per request kind, so a new request of one kind replaces only its own earlier
     * subscription.
     */
    private var calcDisposable: Disposable? = null
    private var bankAccountsDisposable: Disposable? = null
    private var depositsDisposable: Disposable? = null

    /**
     * Null until selectDeposit or selectCurrency sets it; minAmountText falls back to per-currency
     * defaults when it is null or zero.
     */
    private var minAmount: Int? = null
    private var selectedDeposit: DepositInfo? = null
    private var selectedBankAccount: BankAccount? = null
    private var selectedCurrency: Currency? = null
    private var depositPeriod: Int? = null
    private var amount = 0.0
    /**
     * Keeps the minimum-amount check off until setAmount is called, so the initial 0.0 does not
     * raise an error.
     */
    private var amountEntered = false

    /**
     * Read-only outside the presenter; null until the first product list arrives.
     */
    var availableCurrencies: Set<Currency>? = null
        private set
    private var firstDepositInCurrency: DepositInfo? = null
    private var depositsInCurrency: List<DepositInfo>? = null
    /**
     * Stays OpenDeposit until applyBankAccounts replaces it.
     */
    private var openType = DepositOpenType.OpenDeposit
    private var deposits = emptyList<DepositInfo>()

    init {
        WelreraApplication.component.inject(this)
    }

    private fun loadDeposits() {
        viewState.setRefreshing(true)
        depositsDisposable.disposeIfNotDisposed()
        depositsDisposable = model.loadDepositProducts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.setRefreshing(false)
                    setDeposits(it)
                }, {
                    // A failed product load closes the screen instead of showing an error.
                    viewState.closeScreen()
                })
                .addDestroyableAlt()
    }

    private fun setDeposits(deposits: List<DepositInfo>?) {
        if (deposits == null) return
        this.deposits = deposits
        // The currencies are sorted first, and toSet keeps that order because Kotlin's default set
        // preserves insertion order.
        availableCurrencies = deposits.map {
            it.currency
        }.sorted().toSet()
        // The default is the RUB product with the shortest period; with no RUB product, the
        // selected deposit, currency and period all stay null.
        selectedDeposit = deposits
                .filter { it.currency == Currency.RUB }
                .minByOrNull { it.period }
        selectedCurrency = selectedDeposit?.currency
        depositPeriod = selectedDeposit?.period
        // With RUB selected, no minimum and period 3, the agreement shows "100000".
        viewState.showAgreement(minAmountText(selectedDeposit?.minAmount))
        // The full list is passed in and filtered by the newly chosen currency inside the method.
        showDepositsForCurrency(this.deposits)
    }

    fun onOpenClick() {
        when (openType) {
            DepositOpenType.OpenDeposit -> proceedToOpen()
            // This mode is set when no bank account in the selected currency passed the filters.
            DepositOpenType.OpenCurrencyAccount -> viewState.showOpenResult(selectedCurrency)
        }
    }

    private fun proceedToOpen() {
        // If opening is not allowed, the content is hidden and no request is built.
        if (!model.canOpenDeposit()) {
            viewState.hideContent()
            return
        }
        if (model.getHasAccounts()) {
            viewState.hideKeyboard()
        } else {
            // Missing deposit or account ids are sent as empty strings.
            val request = DepositOpenRequest(
                id = selectedDeposit?.id ?: "",
                accountId = selectedBankAccount?.id ?: "",
                amount = amount
            )
            viewState.openDeposit(request)
        }
    }

    /**
     * Returns the currency name in the grammatical form used after "in" in Russian, and an empty
     * string for unlisted currencies.
     */
    fun getCurrencyWordInCase(): String {
        return when (selectedCurrency) {
            Currency.USD -> "долларах"
            Currency.EUR -> "евро"
            Currency.RUB -> "рублях"
            Currency.CNY -> "юанях"
            Currency.UZS -> "узбекских сумах"
            Currency.KZT -> "казахских тенге"
            Currency.BYN -> "белорусских рублях"
            Currency.KGS -> "киргизских сомах"
            Currency.AMD -> "армянских драмах"
            Currency.AZN -> "азербайджанских манатах"
            Currency.TRY -> "турецких лирах"
            Currency.GEL -> "лари"
            else -> ""
        }
    }

    fun selectDeposit(selectedDeposit: DepositInfo) {
        this.selectedDeposit = selectedDeposit
        minAmount = this.selectedDeposit?.minAmount
        // Does nothing while the amount is still 0.0.
        calculateDeposit()
        minAmountText(minAmount)
        validateAmount(amount)
        updateAccountInfo(minAmount)
    }

    fun selectBankAccount(selectedBankAccount: BankAccount) {
        this.selectedBankAccount = selectedBankAccount
        validateAmount(amount)
    }

    fun selectCurrency(selectedCurrency: Currency) {
        // The account is cleared because accounts are filtered per currency and the old one may
        // not match the new currency.
        selectedBankAccount = null
        this.selectedCurrency = selectedCurrency
        // The first product in the currency becomes selected, matching the item shown with
        // isSelected at index 0.
        firstDepositInCurrency = deposits.firstOrNull {
            it.currency == selectedCurrency
        }
        depositsInCurrency = deposits.filter {
            it.currency == selectedCurrency
        }
        selectedDeposit = firstDepositInCurrency
        minAmount = firstDepositInCurrency?.minAmount
        // filter never returns null, so this block always runs, even for an empty list.
        depositsInCurrency?.let {
            val deposits = it.mapIndexed { index, deposit ->
                SelectableDepositType(deposit, isSelected = index == 0)
            }
            viewState.showDeposits(deposits)
            // Accounts load asynchronously, so openType is updated only after this method returns.
            loadBankAccounts()
            updateAccountInfo(minAmount)
            validateAmount(amount)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadDeposits()
    }

    fun setAmount(amount: Double) {
        this.amount = amount
        amountEntered = true
        calculateDeposit()
        validateAmount(amount)
    }

    private fun validateAmount(amount: Double) {
        try {
            // Progress is turned on before the check; on a minimum-amount error it stays on only
            // while no account is selected.
            viewState.setProgress(true)
            checkAmount(amount)
            viewState.showContent()
        } catch (ex: DepositMinAmountException) {
            viewState.setProgress(selectedBankAccount == null)
            viewState.showError(minAmountText(minAmount), selectedCurrency.toString())
        } catch (ex: DepositAccountInsufficientFundsException) {
            viewState.setProgress(false)
            viewState.showEmptyState()
        }
    }

    private fun checkAmount(amount: Double) {
        // The threshold is parsed back from text. With RUB, no minimum and period 3, it is 100000,
        // so an entered 50000 throws. For currencies without a default the threshold is 0, so this
        // check never fails.
        if (amount < minAmountText(minAmount).toDouble() && amountEntered) {
            throw DepositMinAmountException()
        }
        // The balance check runs only after an account is chosen.
        if (amount > (selectedBankAccount?.effectiveBalance ?: 0.0) &&
            selectedBankAccount != null
        ) {
            throw DepositAccountInsufficientFundsException()
        }
    }

    // Falls back to per-currency defaults when no minimum amount is set
    private fun minAmountText(minAmount: Int?): String =
        if (minAmount != null && minAmount != 0) {
            minAmount.toString()
        } else {
            when (selectedCurrency) {
                Currency.USD, Currency.EUR -> "500"
                Currency.RUB -> if (depositPeriod == 3) "100000" else "50000"
                else -> "0"
            }
        }

    fun calculateDeposit() {
        // Writing !(amount > 0) also rejects NaN, along with zero and negative amounts.
        if (selectedDeposit == null || !(amount > 0)) return
        val request = DepositCreateRequest(
            id = selectedDeposit?.id ?: "",
            accountId = selectedBankAccount?.id,
            summ = amount,
            currency = selectedCurrency.toString()
        )
        // The button is enabled while the calculation is pending and disabled once a result
        // arrives; the error handler is empty.
        viewState.setButtonEnabled(true)
        calcDisposable.disposeIfNotDisposed()
        calcDisposable = model
            .calcDeposit(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showDepositInfo(it)
                viewState.setButtonEnabled(false)
            }, {})
            .addDestroyableAlt()
    }

    private fun showDepositInfo(calc: CalcDepositResultDto) {
        // A missing result counts as 0.0, so the profit becomes the negative of the amount.
        val result = calc.result ?: 0.0
        val date = DateUtils.formatDotDate(calc.depositUntilDate)
        // The non-null assertion needs formatDotDate to return a value for the given date.
        viewState.showTitle(date!!)
        // Profit is the final sum minus the deposit, for example 108000 − 100000 = 8000.
        val profit = result - amount
        val profitStr = MoneyFormatter.format(profit, selectedCurrency.toString(), true)
        val consequences = MoneyFormatter.format(result, selectedCurrency.toString(), true)
        viewState.showConfirmation(profitStr, consequences)
    }

    private fun loadBankAccounts() {
        bankAccountsDisposable.disposeIfNotDisposed()
        bankAccountsDisposable = model.loadBankAccounts()
            .observeOn(AndroidSchedulers.mainThread())
            .map(DepositTermFilter)
            .subscribe(::applyBankAccounts, ::onError)
            .addDestroyableAlt()
    }

    private fun updateAccountInfo(minAmount: Int?) {
        viewState.showAccountInfo(selectedCurrency.toString(), minAmountText(minAmount))
    }

    private fun applyBankAccounts(list: List<BankAccount>?) {
        // Accounts are matched on the currency's type string; with no currency selected, they are
        // compared against an empty string.
        val filtered = list?.filter { it.currency == (selectedCurrency?.type ?: "") }
        // A null or empty filtered list switches to opening a currency account; the account list
        // is shown only when something matches.
        openType = if (filtered.isNullOrEmpty()) {
            DepositOpenType.OpenCurrencyAccount
        } else {
            viewState.showAccounts(filtered)
            DepositOpenType.OpenDeposit
        }
        viewState.showOpenType(openType)
        // Reruns the preview once the accounts are known; it is still skipped while the amount is
        // zero.
        calculateDeposit()
    }

    private fun onError(e: Throwable) {
        val error = ApiError.create(e)
        viewState.showMessage(error.userFriendlyMessage)
    }

    /**
     * Keeps only checking accounts that have no cards and are not nominal, transit, special or the
     * card-linked kind excluded by isRkoFlCard.
     */
    private object DepositTermFilter : (List<BankAccount>) -> List<BankAccount> {
        override fun invoke(it: List<BankAccount>): List<BankAccount> {
            return it.filter { item ->
                with(item) {
                    isCheckingAccount()
                            && !hasCards()
                            && !isNominalRko()
                            && !isTransitAccount()
                            && !isSpecialAccount
                            && !isRkoFlCard()
                }
            }
        }
    }

    /**
     * Shows the products for the selected currency at position 0 with the first one marked as
     * selected; a null list shows nothing.
     */
    private fun showDepositsForCurrency(deposits: List<DepositInfo>?) {
        deposits?.filter {
            it.currency == selectedCurrency
        }?.mapIndexed { index, deposit ->
            SelectableDepositType(deposit, isSelected = index == 0)
        }?.apply {
            viewState.showDepositsAt(this, 0)
        }
    }
}
