/*
 * Runs a screen for paying off a credit-line debt. It loads the debt and the company's active
 * accounts, lets the user pick a source account in a pager and enter an amount, checks that
 * amount, then sends a repayment request that returns an SMS session and confirms it with the
 * entered code. loadDebt fills debt and paymentType, which feed the amount field, the tip text and
 * analytics. onAmountEntered passes the debt id and a RepaymentCredit to the view through
 * nextStep. loadCreditLine stores such a pair so that reloadCreditLine can resend it, and
 * confirmPayment needs the sessionId saved by showSmsCode or setSessionId. Analytics events are
 * sent at each step, chosen by credit type.
 */
package welrera.ru.commonapp.ui.creditLineDebt.mainFragment

import app.analytics6.CommandListener
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import analytics.landing.LandingOpenedEvent
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.CommonApplication as BankApplication
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import app.events.CreditAccount
import app.events.CreditLinePaymentInfo
import app.events.CreditType
import app.events.RepaymentCredit
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState
import app.loan.operations.PayOffSignedItem
import app.loan.operations.RepaidLoanItem
import app.loan.operations.SentToPayOffItem
import alvalix.PayOffAnalytics
import alvalix.PayOffClickedEvent
import alvalix.PayOffInfoAnalytics
import ru.welrera.core.network.error.ApiError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

@InjectViewState
class MainRepayPresenter : BaseMvpPresenter<MainRepayView>() {
    @Inject lateinit var model: RepaymentRepository
    @Inject lateinit var analyticsTracker: CommandListener
    @Inject lateinit var accountContext: AccountState

    // Only the first trigger leads to the payment layer being tracked
    private val triggerSubject: PublishSubject<Any> = PublishSubject.create()

    /**
     * Injection runs at construction, so model, analyticsTracker and accountContext are set before
     * any method below reads them.
     */
    init {
        BankApplication.component.inject(this)
    }

    /**
     * Set only when loadDebt succeeds; it supplies the amounts, the debt id, the contract details
     * and the credit type used for click analytics.
     */
    private var debt: CreditAccount? = null
    /**
     * Set to the first account on load and replaced whenever the pager selects another page.
     */
    private var selectedAccount: BankAccount? = null
    /**
     * Only "gracepayment", "minpayment" and "totaldebtpayment" are recognised; any other value
     * falls to the default branch of each when block.
     */
    private var paymentType: String? = null
    /**
     * Holds the session returned by repay; confirmPayment does nothing without it.
     */
    private var sessionId: String? = null

    /**
     * Kept together with creditLineId by loadCreditLine so the same request can be repeated.
     */
    private var repaymentCredit: RepaymentCredit? = null
    private var creditLineId: String? = null

    /**
     * Does nothing until loadCreditLine has stored both values; on success it goes to setSessionId
     * rather than opening the SMS screen again.
     */
    fun reloadCreditLine() {
        val creditLineId = creditLineId ?: return
        val repaymentCredit = repaymentCredit ?: return

        val subscribe = model.repay(creditLineId, repaymentCredit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.startLoading() }
                .doFinally { viewState.stopLoading() }
                .subscribe(::setSessionId, { viewState.resolveError(it) })

        addToPersistent(subscribe)
    }

    fun loadCreditLine(creditLineId: String, repaymentCredit: RepaymentCredit) {
        // Tracked before the request starts, so the event is counted even when repay fails.
        analyticsTracker.onCommand(SentToPayOffItem())

        this.creditLineId = creditLineId
        this.repaymentCredit = repaymentCredit

        val subscribe = model.repay(creditLineId, repaymentCredit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.startLoading() }
                .doFinally { viewState.stopLoading() }
                .subscribe(::showSmsCode, { viewState.resolveError(it) })
        addToPersistent(subscribe)
    }

    fun trigger() {
        triggerSubject.onNext(0)
    }

    /**
     * debt is assigned before setPaymentType because that method reads it for the amount, and
     * loadPaymentSum dereferences it.
     */
    fun loadDebt(creditLineId: String, paymentType: String?) {
        val subscribe = model.getCreditLine(creditLineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.startLoading() }
                .doFinally { viewState.stopLoading() }
                .subscribe({
                    debt = it
                    setPaymentType(paymentType)
                }, { showMessage(ApiError.create(it).userFriendlyMessage) })
        addToPersistent(subscribe)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val accounts = model
                .getActiveAccounts()
                .subscribe(::showAccounts, ::showApiError)
        addDestroyableAlt(accounts)

        checkSigningRight()

        // Events sent before this subscription exists are not seen, because a PublishSubject does
        // not replay them.
        val subscribe = triggerSubject.take(1)
                .subscribe({ trackPaymentLayer() }, { warnThrowable(it) })
        addDestroyableAlt(subscribe)
    }

    /**
     * Without a company signer the pay button is disabled and an error says that a signing right
     * is needed.
     */
    private fun checkSigningRight() {
        if (!accountContext.hasCompanySigner()) {
            viewState.disablePayButton()
            viewState.showError("Чтобы погасить задолженность, нужно право подписи")
        }
    }

    private fun showApiError(t: Throwable) {
        showMessage(ApiError.create(t).userFriendlyMessage)
    }

    /**
     * The view always opens on page 0. The first account becomes the selection only when none is
     * set yet, and later page changes replace it through setSelectedAccount.
     */
    private fun showAccounts(bankAccounts: List<BankAccount>) {
        trackRestrictions(bankAccounts)
        viewState.showBankAccounts(bankAccounts, 0)

        if (selectedAccount == null) {
            setSelectedAccount(bankAccounts[0])
        }

        viewState.initPagerView(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                setSelectedAccount(bankAccounts[position])
            }
        })
    }

    /**
     * The checks run in order: the company-debt flag wins, then any blocked account, otherwise no
     * restriction. For example, hasDebt true together with a blocked account reports "Kartoteka".
     */
    private fun trackRestrictions(bankAccounts: List<BankAccount>) {
        val kartotekaFlag = accountContext.selectedAccountInfo?.debtsInfo?.hasDebt ?: false

        val restrictionType: String = when {
            kartotekaFlag -> "Kartoteka"
            bankAccounts.any { it.hasActiveBlock() } -> "Tax Restrictions"
            else -> "No Restrictions"
        }

        // Any credit type other than KZN is reported as AlvaLix.
        val kind = if (accountContext.selectedAccountInfo?.creditLine?.creditType == CreditType.KZN) PayOffAnalytics.PayOffKind.Kzn else PayOffAnalytics.PayOffKind.AlvaLix

        analyticsTracker.onCommand(PayOffAnalytics(kind, restrictionType))
    }

    /**
     * Each new selection re-evaluates which warning or error the view shows for that account.
     */
    private fun setSelectedAccount(account: BankAccount) {
        selectedAccount = account
        showRestrictionDialog(account)
    }

    /**
     * Called first in onAmountEntered, so every submission is tracked, including ones that are
     * then rejected.
     */
    private fun trackPayClick() {
        if (debt?.creditType == CreditType.KZN) {
            analyticsTracker.onCommand(
                LandingOpenedEvent(
                    LandingOpenedEvent.LandingAction.PayOffClicked,
                    null
                )
            )
        } else {
            analyticsTracker.onCommand(PayOffClickedEvent)
        }
    }

    /**
     * When paymentType is null the amount field is left as it is. For example, "minpayment" puts
     * debt.minPayment into the field, and an unknown type puts empty text there.
     */
    private fun setPaymentType(paymentType: String?) {
        this.paymentType = paymentType
        paymentType?.let {
            val amount = when (paymentType) {
                "gracepayment" -> debt?.cardGracePeriodPayment
                "minpayment" -> debt?.minPayment
                "totaldebtpayment" -> debt?.totalDebt
                else -> ""
            }
            viewState.setAmount(amount.toString())
        }
        loadPaymentSum()
    }

    /**
     * Checks run in this order: the amount is positive, the account has enough free funds, the tax
     * restriction, and the debt is loaded. The negated comparison also rejects NaN. For example, 0
     * gives "invalid amount", and 500 against a freeAmount of 400 gives "insufficient funds".
     */
    fun onAmountEntered(amount: Double) {
        trackPayClick()
        if (!(amount > 0)) {
            showMessage("Неверная сумма")
            return
        }

        val selectedAccount = selectedAccount!!
        if (amount > selectedAccount.freeAmount) {
            showMessage("На счёте недостаточно средств")
            return
        }

        if (checkTaxRestriction(selectedAccount, amount)) {
            return
        }

        val repaymentCredit = RepaymentCredit()
        repaymentCredit.amount = amount
        repaymentCredit.bankAccountId = selectedAccount.id

        // Requires loadDebt to have succeeded; otherwise an error is shown.
        val debt = debt ?: run {
            showMessage("Не удалось загрузить задолженность")
            return
        }
        viewState.nextStep(debt.id, repaymentCredit)
    }

    /**
     * Returns true when the unblocked balance is below the amount. For example, an unblocked
     * balance of 100 and an amount of 150 shows the message and stops the caller.
     */
    private fun checkTaxRestriction(selectedAccount: BankAccount, amount: Double): Boolean {
        val restriction = selectedAccount.getUnblockedBalance() < amount
        if (restriction) {
            showMessage("В отношении вашего счёта в настоящий момент действуют ограничения от налоговой. " +
                    "До снятия ограничений вы не можете погасить задолженность по кредитной линии")
        }
        return restriction
    }

    /**
     * The first matching case wins: other company debts show an error, and an active block shows
     * payment details for paying straight into the credit account. Those details use the debt's
     * account and contract numbers, left empty if the debt isn't loaded yet. A missing signer is
     * handled only when neither of the first two applies; otherwise the warning is hidden.
     */
    private fun showRestrictionDialog(account: BankAccount) {
        val kartotekaFlag = accountContext.selectedAccountInfo?.debtsInfo?.hasDebt
            ?: false
        if (kartotekaFlag) {
            viewState.showError(
                "У вашей компании есть другие задолженности. Погасите их, " +
                        "чтобы оплатить долг по кредиту."
            )
        } else if (account.hasActiveBlock()) {
            viewState.showWarning("На вашем счёте есть ограничения от налоговой. Вы можете оплатить кредит напрямую на ваш " +
                    "кредитный счёт по следующим реквизитам:",
                    "Получатель: АО КБ \"ОБРАЗЕЦ\" \n" +
                            "БИК: 000000000 \n" +
                            "ИНН: 0000000000 \n" +
                            "КПП: 000000000 \n" +
                            "Корр. счёт: 00000000000000000000 \n" +
                            "Счёт: " + (debt?.creditBankAccountNumber ?: "") +
                            "\nНазначение платежа: Погашение задолженности по\u00a0кредитному договору № " +
                            (debt?.contractNumber ?: ""))
        } else if (!accountContext.hasCompanySigner()) {
            viewState.disablePayButton()
        } else {
            viewState.hideWarning()
        }
    }

    /**
     * Показываем подсказку о размере платежа
     */
    private fun loadPaymentSum() = paymentType?.let {
        val debt = debt!!
        val subscribe = model.loadPaymentText(debt.id, it).applyObservableSchedulers()
                .subscribe(::onPaymentTextLoad, { throwable -> warnThrowable(throwable) })

        addDestroyableAlt(subscribe)
    }

    /**
     * The tip title follows paymentType and is null for an unrecognised type; the image is shown
     * only when the response includes one.
     */
    private fun onPaymentTextLoad(paymentInfo: CreditLinePaymentInfo) {
        val description = paymentInfo.paymentDescription
        val title = when (paymentType) {
            "gracepayment" -> "Что такое беспроцентный платёж"
            "minpayment" -> "Что такое минимальный платёж"
            "totaldebtpayment" -> "Что такое общая задолженность"
            else -> null
        }
        viewState.fillTipText(title, description)

        val image = paymentInfo.imageBase64
        if (image != null) {
            viewState.showTipImage(image)
        }
    }

    /**
     * Stores the session before opening the SMS input, so that confirmPayment can use it.
     */
    private fun showSmsCode(sessionId: String) {
        this.sessionId = sessionId

        val phone = accountContext.phone

        viewState.showSmsFragment(phone, sessionId)
    }

    /**
     * Returns without tracking when there is no selected account info. The signed event is sent
     * before the session check, so it is recorded even when no session exists yet. On success the
     * screen closes; on failure the API error message is shown.
     */
    fun confirmPayment(code: String) {
        val accountInfo = accountContext.selectedAccountInfo ?: return

        when (accountInfo.creditLine.creditType) {
            CreditType.MODUL_CREDIT -> analyticsTracker.onCommand(PayOffSignedItem())
            CreditType.KZN ->
                analyticsTracker.onCommand(
                    LandingOpenedEvent(
                        LandingOpenedEvent.LandingAction.PayOffSigned,
                        null
                    )
                )
            else -> analyticsTracker.onCommand(RepaidLoanItem())
        }

        val sessionId = sessionId ?: return

        val subscribe = model.sendRepaymentSms(code, sessionId).subscribe({ closeScreen() }, {
            showMessage(ApiError.create(it).userFriendlyMessage)
        })
        addToPersistent(subscribe)
    }

    private fun closeScreen() {
        viewState.finish()
    }

    private fun showMessage(message: String) {
        viewState.showError(message)
    }

    /**
     * Replaces the earlier session, so the next confirmPayment sends the code against the resent
     * session.
     */
    private fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
        viewState.onSuccessRepeat(sessionId)
    }

    /**
     * Any type other than grace or minimum, including null, is reported as TotalPaymentLayer.
     */
    private fun trackPaymentLayer() {
        val layer = when (paymentType) {
            "gracepayment" -> "InterestFreePaymentLayer"
            "minpayment" -> "MinimalPaymentLayer"
            else -> "TotalPaymentLayer"
        }

        val infoType =
            if (accountContext.selectedAccountInfo?.creditLine?.creditType == CreditType.KZN) PayOffInfoAnalytics.PayOffInfoType.Kzn else PayOffInfoAnalytics.PayOffInfoType.AlvaLix

        analyticsTracker.onCommand(PayOffInfoAnalytics(infoType, layer))
    }
}
