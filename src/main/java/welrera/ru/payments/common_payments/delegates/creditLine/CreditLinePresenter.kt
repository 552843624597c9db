/*
 * Decides whether a payment may be partly paid from the selected account's credit line, and keeps
 * the credit part and the own-funds part adding up to the transaction amount. bind must run first,
 * because every other method reads the view, the request and the selected account through the
 * lambdas it stores. onObdatorSelected checks trust, either directly or through an asynchronous
 * INN lookup, then calls updateCreditLine. onCreditAmountChanged and onOwnAmountChanged call each
 * other until the two parts match the total. The trust flag and the request's creditLineAmount are
 * the state they share.
 */
package welrera.ru.payments.common_payments.delegates.creditLine

import app.account.PaymentsCompanyInfo
import app.account.SelectableBankAccount
import app.payment.TransactionRequest
import app.subscriptions.SubscriptionOwner
import company.CompanyRequisites
import paymentsapi.ObdatorInfo
import fendavio.SyvinorService
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.NumberUtils
import welrera.ru.utils.applySingleSchedulers

/**
 * Презентер для работы с кредитной линией
 */
class CreditLinePresenter(
    private val companyInfoProvider: ObdatorInfo,
    private val obdatorInteractor: SyvinorService
) {

    /**
     * These are lambdas rather than values, so each call reads the current view, request and
     * account.
     */
    private lateinit var selectedBankAccount: () -> SelectableBankAccount?
    private lateinit var viewState: () -> CreditLineView
    private lateinit var transactionRequest: () -> TransactionRequest
    /**
     * Null means trust is not known yet, and only then does checkTrustedObdator query the API.
     */
    private var trustedObdator: Boolean? = null
    private var subscriptionDelegate: SubscriptionOwner? = null
    /**
     * The bank details are read once, on first access, and then cached for the presenter's
     * lifetime.
     */
    private val obdatorBankLazy = lazy { companyInfoProvider.bankDetails }

    private val obdatorBankInfo: PaymentsCompanyInfo
        get() = obdatorBankLazy.value

    /**
     * Подключаем presenter к вью и состоянию платежа
     */
    fun bind(
        getViewState: () -> CreditLineView,
        subscriptionDelegate: SubscriptionOwner,
        getTransactionRequest: () -> TransactionRequest,
        getSelectedBankAccount: () -> SelectableBankAccount?
    ) {
        viewState = getViewState
        this.subscriptionDelegate = subscriptionDelegate
        transactionRequest = getTransactionRequest
        selectedBankAccount = getSelectedBankAccount
    }

    fun reset() {
        // Clearing trust makes the next obdator selection check it again.
        this.trustedObdator = null
        resetFields()
        hideCreditLineFields()
    }

    /**
     * Zeroes both amount fields and the request's credit part but leaves the fields' visibility as
     * it is.
     */
    private fun resetFields() {
        viewState().setRemainingAmount(0.0)
        viewState().setOwnAmount(0.0)
        transactionRequest().creditLineAmount = 0.0
    }

    fun setTrustedObdator(isTrusted: Boolean?) {
        trustedObdator = isTrusted
    }

    fun getTrustedObdator(): Boolean? {
        return trustedObdator
    }

    /**
     * Запрашиваем API о доверии к контрагенту, если признак доверия ещё не известен
     */
    private fun checkTrustedObdator(
        obdatorInn: String?,
        selectedAccount: SelectableBankAccount?,
        trustedObdator: Boolean?
    ) {
        // A null INN or an already known trust value means no request is made; if bind has not
        // run, the subscription owner is null and nothing happens.
        if (obdatorInn != null && trustedObdator == null) {
            subscriptionDelegate?.addToPersistent(
                obdatorInteractor.jalsaLiaByInn(obdatorInn)
                    .applySingleSchedulers()
                    .doOnSubscribe { viewState().setProgressVisible(true) }
                    .doAfterTerminate { hideProgress() }
                    .subscribe({ obdatorInfo ->
                        setTrustedObdator(obdatorInfo)
                        // Reads back the stored flag, so updateCreditLine sees the value just
                        // saved.
                        updateCreditLine(selectedAccount, getTrustedObdator())
                    }, {
                        // On failure trust stays null, so the next obdator selection queries
                        // again.
                        hideCreditLineFields()
                    })
            )
        }
    }

    private fun hideProgress() {
        viewState().setProgressVisible(false)
    }

    fun hideCreditLineFields() {
        viewState().setCreditLineFields(false)
        transactionRequest().creditLineAmount = 0.0
    }

    fun updateCreditLine(selectedAccount: SelectableBankAccount?, trustedObdator: Boolean?) {
        if (trustedObdator == true && selectedAccount?.hasCreditLineLimit == true
        ) {
            viewState().setCreditLineFields(
                true,
                selectedAccount.unlockedBalance,
                selectedAccount.creditLineLimit
            )
            // Example: amount 1000 with credit 300 shows 300 in the field set by setOwnAmount and
            // 700 as the remainder. onOwnAmountChanged("700.0") then stops at once, because 300 +
            // 700 equals 1000.
            if (transactionRequest().amount > 0) {
                val amount = transactionRequest().amount
                val remainingAmount = (amount - transactionRequest().creditLineAmount)
                viewState().setRemainingAmount(remainingAmount)
                viewState().setOwnAmount(transactionRequest().creditLineAmount)
                onOwnAmountChanged(remainingAmount.toString())
            }
        } else {
            hideCreditLineFields()
        }
    }

    /**
     * The field set through setOwnAmount holds the credit part here, and the remainder is the sum
     * minus that credit part.
     */
    fun onCreditAmountChanged(creditAmount: String) {
        val sum = transactionRequest().amount
        val limit = selectedBankAccount()?.creditLineLimit ?: 0.0

        // убираем ведущий ноль: 05 -> 5
        if (creditAmount.startsWith("0") && creditAmount.length > 1
            && creditAmount[1] != '.'
        ) {
            // The stripped value only goes to the view; the checks below still use the original
            // string.
            val creditAmount = creditAmount.substring(1)
            viewState().setOwnAmount(creditAmount.toDouble())
        }
        if (sum > 0 && creditAmount != "") {
            val parsedCreditAmount = NumberUtils.parseDouble(creditAmount)
            when {
                // Zero or negative input leaves the request unchanged.
                parsedCreditAmount <= 0 -> return
                // Example: limit 500 and input 600 clamp the credit to 500. The call then repeats
                // with the formatted limit, which passes the limit check.
                parsedCreditAmount > limit + 0.01 -> {
                    viewState().setOwnAmount(limit)
                    transactionRequest().creditLineAmount = limit
                    val creditAmount = MoneyFormatter.formatForEditText(limit)
                    onCreditAmountChanged(creditAmount)
                    return
                }
                (parsedCreditAmount - sum > 0.0099) && creditAmount.length > 1 -> {
                    viewState().setOwnAmount(sum)
                    transactionRequest().creditLineAmount = sum
                    viewState().setRemainingAmount(0.0)
                    return
                }
                else -> {
                    // Example: sum 1000 and input 300 give credit 300 and remainder 700.
                    // onOwnAmountChanged("700.0") then returns, because the parts already add up.
                    transactionRequest().creditLineAmount = parsedCreditAmount
                    val remainingAmount = (sum - parsedCreditAmount)
                    viewState().setRemainingAmount(remainingAmount)
                    onOwnAmountChanged(remainingAmount.toString())
                }
            }
        } else if (creditAmount == "") {
            // With the credit input cleared, the whole sum becomes own funds. onOwnAmountChanged
            // then sets the request's credit part to sum minus sum, which is 0.
            viewState().setRemainingAmount(sum)
            viewState().setOwnAmount(0.0)
            onOwnAmountChanged(sum.toString())
        }
    }

    fun onOwnAmountChanged(ownAmount: String) {
        val sum = transactionRequest().amount
        val account = selectedBankAccount() ?: return
        if (sum > 0 && ownAmount != "") {
            val parsedOwnAmount = NumberUtils.parseDouble(ownAmount)
            // The warning appears while the own part is larger than the account's unlocked
            // balance.
            viewState().setLimitWarningVisible(parsedOwnAmount > account.unlockedBalance)

            val creditAmount = transactionRequest().creditLineAmount
            when {
                // This ends the mutual recursion once credit plus own equals the sum exactly, as a
                // floating-point comparison; a negative own amount is ignored.
                creditAmount + parsedOwnAmount == sum || parsedOwnAmount < 0 -> return
                parsedOwnAmount == sum && creditAmount == account.creditLineLimit -> {
                    transactionRequest().creditLineAmount = (sum - parsedOwnAmount)
                    viewState().setOwnAmount((sum - parsedOwnAmount))
                    onCreditAmountChanged((sum - parsedOwnAmount).toString())
                }
                // Example: sum 1000 and own 1200 show 1000 as the remainder, then repeat with
                // "1000.0". That call reaches the last branch and sets the credit to 0.
                parsedOwnAmount > sum + 0.01 && ownAmount.isNotEmpty() -> {
                    viewState().setRemainingAmount(sum)
                    onOwnAmountChanged(sum.toString())
                }
                else -> {
                    // Example: sum 1000 and own 400 set the credit to 600.
                    // onCreditAmountChanged("600.0") then clamps it to the limit if needed.
                    transactionRequest().creditLineAmount = (sum - parsedOwnAmount)
                    viewState().setOwnAmount((sum - parsedOwnAmount))
                    onCreditAmountChanged((sum - parsedOwnAmount).toString())
                }
            }
        } else if (ownAmount == "") {
            // With the own input cleared, the credit field gets the whole sum, and
            // onCreditAmountChanged clamps it to the limit.
            viewState().setOwnAmount(sum)
            onCreditAmountChanged(sum.toString())
        } else if (sum == 0.0 && ownAmount != "0") {
            viewState().setRemainingAmount(0.0)
            // The repeated call with "0" and sum 0 matches no branch, so the recursion stops.
            onOwnAmountChanged("0")
        }
    }

    /**
     * Общее решение о возможности использования кредитной линии
     */
    fun onObdatorSelected(
        selectedAccount: SelectableBankAccount?,
        getObdatorBank: CompanyRequisites?,
        trustedObdator: Boolean?
    ) {
        // Nothing happens unless the bank supports a credit line.
        if (!obdatorBankInfo.hasCreditLine) {
            return
        }

        // Only obdators that the provider does not report as known are handled below.
        if (!companyInfoProvider.isKnownObdator(transactionRequest().obdator.getInn().orEmpty())) {
            // With this bank flag the obdator counts as trusted without any API call.
            if (obdatorBankInfo.hasOfdCreditLine) {
                setTrustedObdator(true)
                updateCreditLine(selectedAccount, getTrustedObdator())
            } else {
                // A trust value already found is reused without a new lookup; when it is false,
                // checkTrustedObdator does nothing.
                if (trustedObdator == true) {
                    updateCreditLine(selectedAccount, trustedObdator)
                } else {
                    // The transaction obdator's INN is used first, with the bank requisites'
                    // INN as a fallback.
                    val obdatorInn = transactionRequest().obdator.getInn()
                    if (obdatorInn != null) {
                        checkTrustedObdator(obdatorInn, selectedAccount, trustedObdator)
                    } else {
                        val inn = getObdatorBank?.inn
                        checkTrustedObdator(inn, selectedAccount, trustedObdator)
                    }
                }
            }
        }
    }

    /**
     * Runs only while the credit line applies. It first moves the whole total to own funds with
     * zero credit, then decides again from the total.
     */
    fun onBalanceChanged(
        totalAmount: Double,
        balanceAmount: Double,
        creditLineAmount: Double
    ) {
        if (obdatorBankInfo.hasCreditLine
            && getTrustedObdator() == true
            && selectedBankAccount()?.hasCreditLineLimit == true
        ) {
            viewState().setLimitWarningVisible(false)
            transactionRequest().creditLineAmount = 0.0
            viewState().setRemainingAmount(totalAmount)
            viewState().setOwnAmount(0.0)
            if (totalAmount == 0.0) {
                resetFields()
            } else if (totalAmount > balanceAmount + creditLineAmount) {
                viewState().setRemainingAmount(totalAmount)
                viewState().setOwnAmount(0.0)
                viewState().setLimitWarningVisible(true)
            } else if (totalAmount > balanceAmount) {
                // Example: total 1000 and balance 700 give own 700 and credit 300, through the
                // onOwnAmountChanged and onCreditAmountChanged cycle. A total at or below the
                // balance stays fully own funds.
                onOwnAmountChanged(
                    balanceAmount.toString()
                )
            }
        }
    }
}
