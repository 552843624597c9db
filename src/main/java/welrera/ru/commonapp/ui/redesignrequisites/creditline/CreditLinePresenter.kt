/*
 * Drives the credit line screen: when the first view attaches, it fetches one credit line by id
 * and turns it into title, limit, payment and overdue-debt commands on the Moxy view state. It
 * also starts a separate request for the bank and cashbox sources. It downloads the credit line
 * PDF on demand and sends an analytics event. Every request goes through CreditLineApi, and each
 * subscription is registered with the base presenter via addDestroyableAlt.
 */
package welrera.ru.commonapp.ui.redesignrequisites.creditline

import app.analytics6.CommandListener as AnalyticsTracker
import android.view.View
import creditline.CreditLineApi
import analytics.events3.OpenLandingEvent
import app.formatting.DateUtils
import app.creditline2.CreditLinePayment
import app.creditline2.CreditLineSource
import java.util.Locale
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.repository.creditline.datamodel.CreditLineInfo
import app.events.CreditLineSourcesDto
import app.events.CreditType
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import resources.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class CreditLinePresenter(
    private val creditLineId: String,
    private val creditLineInteractor: CreditLineApi,
    private val accountContext: AccountState,
    private val analyticsTracker: AnalyticsTracker
) : BaseMvpPresenter<CreditLineView>() {

    /**
     * Most recently shown credit line; it stays null until the first getCreditLine call succeeds.
     */
    private var creditLine: CreditLineInfo? = null

    /**
     * Renders a loaded credit line. The sources request starts and the view's source lists are
     * reset before any limit or payment data is pushed, and the selected account's copy is synced
     * before the view is updated.
     */
    private fun showCreditLine(creditLine: CreditLineInfo) {
        loadSources()
        viewState.resetSources()
        this.creditLine = creditLine

        applyAccountFields(creditLine)

        // KZN maps to the installment plan title and MODUL_CREDIT to the fast credit title; any
        // other type falls back to the generic credit line title.
        val title =
            when (creditLine.creditType) {
                CreditType.MODUL_CREDIT -> R.string.title_fast_credit
                CreditType.KZN -> R.string.title_installment_plan
                else -> R.string.title_credit_line
            }
        viewState.setTitle(title)
        // The cashbox block is visible only for MODUL_CREDIT; for every other type it is GONE, so
        // it takes no layout space.
        val isCashBoxesVisible = creditLine.creditType == CreditType.MODUL_CREDIT
        viewState.setCashboxVisibility(if (isCashBoxesVisible) View.VISIBLE else View.GONE)

        // Both the free and the total limit are formatted in RUR with the third flag set to true.
        val availableLimit = MoneyFormatter.formatWithCurrencySymbol(
            creditLine.limitFree,
            "RUR",
            true
        )

        viewState.showAvailableLimit(
            availableLimit,
            "Доступный лимит из ${
                MoneyFormatter.formatWithCurrencySymbol(
                    creditLine.limit,
                    "RUR",
                    true
                )
            }",
            creditLine
        )

        if (creditLine.hasNextLimit) {
            val newLimit = MoneyFormatter.formatWithCurrencySymbol(
                creditLine.nextLimit,
                "RUR",
                true
            )

            // Compares raw amounts: limit 100000 and nextLimit 150000 give the increase color,
            // while an equal or smaller next limit gives the decrease color.
            val newLimitColor =
                if (creditLine.nextLimit > creditLine.limit) R.color.increase else R.color.decrease

            val newLimitDate =
                "новый лимит с ${DateUtils.formatDotDate(creditLine.nextLimitStartDate)}"
            viewState.showNewLimit(newLimitColor, newLimit, newLimitDate)
        }

        // Rows are added in a fixed order (minimum, grace-period, total debt), each only when its
        // condition holds. Example: minPayment 0, isGracePeriod false and totalDebt 5000 yield a
        // one-item list.
        val paymentItems = arrayListOf<CreditLinePayment>()

        // minPayment must be non-null, or the !! throws NullPointerException inside the success
        // callback; a zero minimum payment adds no row.
        if (creditLine.minPayment!! > 0) {
            val date = "до ${DateUtils.formatDotDate(creditLine.minPaymentDate)}"
            paymentItems.add(
                CreditLinePayment(
                    "minpayment", creditLine.minPayment!!, "Минимальный платёж", date
                )
            )
        }

        // cardGracePeriodPayment is dereferenced only while isGracePeriod is true, so it may be
        // null outside a grace period.
        if (creditLine.isGracePeriod) {
            // лимит находится в БП
            val date = "до ${DateUtils.formatDotDate(creditLine.cardGracePeriodPaymentDate)}"
            paymentItems.add(
                CreditLinePayment(
                    "gracepayment",
                    creditLine.cardGracePeriodPayment!!,
                    "Беспроцентный платёж",
                    date
                )
            )
        }

        if (creditLine.totalDebt > 0) {
            // показываем только если более нуля
            paymentItems.add(
                CreditLinePayment(
                    "totaldebtpayment",
                    creditLine.totalDebt,
                    "Общая задолженность",
                    "с учетом процентов"
                )
            )
        }

        // The list is sent to the view even when it is empty.
        viewState.showPaymentItems(paymentItems)

        // debtPrsr must be non-null; a zero or negative value issues no showOverdueDebt call.
        val overdueDebt = creditLine.debtPrsr!!

        if (overdueDebt > 0) {
            // просроченная задолженность
            val formattedOverdueDebt = "Просроченная задолженность " +
                    MoneyFormatter.formatAmountWithCurrency(
                        creditLine.debtPrsr!!,
                        "RUR"
                    )
            viewState.showOverdueDebt(formattedOverdueDebt)
        }
    }

    // source type: 1 for cashboxes, 0 for banks
    private fun showSources(sources: CreditLineSourcesDto) {
        // Null lists in the DTO are treated as empty, so a response with neither list ends in
        // showEmptySources.
        val banks = sources.connectedBanks.orEmpty()
        val cashBoxes = sources.cashBox.orEmpty()

        // The both-empty branch must come first, because otherwise banks.isEmpty() would catch it.
        // Example: no banks and two cashboxes give showCashboxes with two items, then
        // hideCashboxesLoading.
        when {
            banks.isEmpty() && cashBoxes.isEmpty() -> viewState.showEmptySources()
            banks.isEmpty() -> {
                // Icon paths lowercase the bank code with Locale.ROOT, so code ABC becomes
                // /configs/ic/cashboxes/abc.png whatever the device locale.
                viewState.showCashboxes(cashBoxes.map { b ->
                    CreditLineSource(
                        b.name,
                        "/configs/ic/cashboxes/${b.bankCode.lowercase(Locale.ROOT)}.png",
                        1
                    )
                })
                viewState.hideCashboxesLoading()
            }
            cashBoxes.isEmpty() -> {
                viewState.showBanks(banks.map { b ->
                    CreditLineSource(
                        b.name,
                        "/configs/ic/banks/${b.bankCode.lowercase(Locale.ROOT)}.png",
                        0
                    )
                })
                viewState.hideBanksLoading()
            }
            else -> {
                viewState.showCashboxes(cashBoxes.map { b ->
                    CreditLineSource(
                        b.name,
                        "/configs/ic/cashboxes/${b.bankCode.lowercase(Locale.ROOT)}.png",
                        1
                    )
                })
                viewState.showBanks(banks.map { b ->
                    CreditLineSource(
                        b.name,
                        "/configs/ic/banks/${b.bankCode.lowercase(Locale.ROOT)}.png",
                        0
                    )
                })
            }
        }
    }

    /**
     * Copies debt, status, limit and rate into the credit line object of the selected account in
     * AccountState; it does nothing when no account is selected or that account has no credit
     * line.
     */
    private fun applyAccountFields(creditLine: CreditLineInfo) {
        accountContext.getSelectedAccountInfo()?.creditLine?.let {
            it.totalDebt = creditLine.totalDebt
            it.status = creditLine.status
            it.limit = creditLine.limit
            it.rate = creditLine.rate
        }
    }

    /**
     * The loading indicator is shown on subscribe and hidden by doFinally after success or error.
     * Failures are only logged, so the screen keeps what it showed before.
     */
    private fun loadCreditLine() {
        addDestroyableAlt(
            creditLineInteractor.getCreditLine(creditLineId)
                .applySingleSchedulers()
                .doOnSubscribe { showLoadingView() }
                .doFinally { hideLoadingView() }
                .subscribe(
                    { showCreditLine(it) },
                    { warnThrowable(it) }
                )
        )
    }

    /**
     * Sources are fetched on the io scheduler and delivered on the Android main thread; a failure
     * is only logged and issues no view command.
     */
    private fun loadSources() {
        addDestroyableAlt(
            creditLineInteractor.getSources()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showSources(it) },
                    { warnThrowable(it) }
                )
        )
    }

    private fun hideLoadingView() {
        viewState.hideLoading()
    }

    private fun showLoadingView() {
        viewState.showLoading()
    }

    fun getCreditLineId(): String {
        return creditLineId
    }

    /**
     * Downloads this credit line's PDF and passes the whole body to the view as a byte array. On
     * failure it hides the loading indicator and shows a fixed user-facing error message.
     */
    fun downloadPdf() {
        addDestroyableAlt(
            creditLineInteractor
                .getCreditLinePDF(creditLineId)
                .applySingleSchedulers()
                .doOnSubscribe { showLoadingView() }
                .doFinally { hideLoadingView() }
                .subscribe(
                    { showPdfOnView(it.bytes()) },
                    {
                        hideLoadingView()
                        viewState.showError("Не удалось загрузить или открыть файл")
                    }
                )
        )
    }

    private fun showPdfOnView(bytes: ByteArray) {
        viewState.showPdf(bytes)
    }

    /**
     * Sends OpenLandingEvent through the analytics tracker on each call.
     */
    fun trackRequisitesAction() {
        analyticsTracker.track(OpenLandingEvent)
    }

    /**
     * Moxy calls this only for the presenter's first attached view, so the credit line is loaded
     * once per presenter, not on every reattach.
     */
    override fun onFirstViewAttach() {
        loadCreditLine()
    }
}
