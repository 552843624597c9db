/*
 * Drives the credit-line request screen: on first attach it loads the credit-line offer, and
 * onLoadOffer turns that offer into a title, a subtitle, notices, an optional tariff list and the
 * state of the next button, all pushed through viewState. The loaded offer is kept in a field, and
 * a single CreditLineSettings object collects confirmation flags. onTariffSelected rewrites those
 * flags, and onDetailsClicked hands the flags and the offer to the next screen, so both expect the
 * offer to have loaded. Flags on the selected account in AccountState can then block the next
 * button with a warning.
 */
package welrera.ru.commonapp.ui.creditline.fragments.requestfragment

import android.content.res.Resources
import app.analytics6.CommandListener
import app.credit.analytics.ChatAfterApprovalEvent
import app.credit.analytics.ContinuedAfterApprovalEvent
import app.events.CreditLineSettings
import welrera.ru.repository.creditline.datamodel.CreditLineOffer
import app.formatting.formatDotDate
import logging.warnThrowable
import app.network2.ConfigServices
import creditline.CreditLineApi
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.R
import welrera.ru.commonapp.dataModel.tariffs.Tariff2.isStartOrEvolution
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.formatWithCurrencySymbol
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState
import tariff.presentation.TariffOption
import java.util.Locale

@InjectViewState
class CreditRequestPresenter(
    private val creditLineInteractor: CreditLineApi,
    private val configService: ConfigServices,
    private val accountContext: AccountState,
    private val resources: Resources,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<CreditRequestView>() {
    /**
     * Key shared with the tariff items built in the companion, so choosing that item matches the
     * optimalWithRetailTariff branch in onTariffSelected, which compares against the lowercased
     * selection.
     */
    private val optimalWithRetailTariff = "optimalwithretail"
    /**
     * Null until getOffer emits; set in onLoadOffer and read by onDetailsClicked, onTariffSelected
     * and isNewTariff.
     */
    private var offer: CreditLineOffer? = null
    /**
     * One instance lives as long as the presenter; onLoadOffer and onTariffSelected change it in
     * place before it is passed to the next fragment.
     */
    private val tariffFlags = CreditLineSettings()

    /**
     * Sends the analytics event first, then sends offers with a credit card to the statement
     * screen and everything else to the address screen; the else branch needs a loaded offer.
     */
    fun onDetailsClicked() {
        analyticsTracker.onCommand(ContinuedAfterApprovalEvent)
        val offer = offer
        if (offer != null && offer.hasCreditCard) {
            viewState.showStatementFragment(tariffFlags, offer)
        } else {
            viewState.showAddressFragment(tariffFlags, offer!!)
        }
    }

    fun onBackClicked() {
        analyticsTracker.onCommand(ChatAfterApprovalEvent)
    }

    // A missing tariff counts as a seller tariff.
    private fun isSellerTariff(currentTariff: String?): Boolean {
        // Matching is exact and case-sensitive, so "Seller" or "seller_x" returns false.
        return currentTariff == null || (currentTariff == "seller" || currentTariff == "sellerpro" || currentTariff == "sellertop")
    }

    /**
     * Shows the defaultText of the retail acquiring rates, and on any error shows the
     * R.string.dynamic_empty text instead of leaving the layout without text.
     */
    private fun loadTipLayout() {
        addDestroyableAlt(
            configService.getRetailAcquiringRates()
                .applyObservableSchedulers()
                .map { it.defaultText }
                .subscribe(
                    viewState::showTipLayout,
                    { _ ->
                        viewState.showTipLayout(
                            resources.getString(
                                R.string.dynamic_empty
                            )
                        )
                    })
        )
    }

    private fun updateSellerNotice(currentTariff: String?) {
        if (isSellerTariff(currentTariff)) {
            viewState.showSellersLayout()
        }
    }

    private fun onLoadOffer(offer: CreditLineOffer) {
        viewState.enableButton()
        if (offer.hasOfd) {
            viewState.showInfoNotificationView(resources.getString(R.string.credit_line_warning_offd))
        }
        // Stored before the seller check and the title branch below, which read this.offer.
        this.offer = offer
        updateSellerNotice(offer.currentTariff)
        val isUnlimit = "unlimit" == offer.currentTariff
        val title: String
        // title is assigned in each branch; limitSetInfo is a rate suffix only for unlimit and
        // empty otherwise.
        val limitSetInfo: String = if (isUnlimit) {
            title = if (offer.hasCreditCard) {
                resources.getString(R.string.credit_line_to_get_unlimit_with_credit_card)
            } else {
                resources.getString(R.string.credit_line_to_get_unlimit_without_credit_card)
            }
            // A pending tariff request on an unlimit offer presets confirmCancelRequest;
            // onTariffSelected recomputes it later.
            if (offer.requestTariff.isNotEmpty()) {
                tariffFlags.confirmCancelRequest = true
            }
            viewState.hideTipLayout()
            // For a rate of 12.5 this gives " под 12.5% годовых"; no Locale is passed, so the
            // decimal separator follows the default locale.
            String.format(" под %.1f%% годовых", offer.rate)
        } else {
            loadTipLayout()
            // Non-unlimit titles carry the rate with a percent sign; unlimit titles are plain
            // strings and carry the rate in the subtitle instead.
            var presentingRate = formatWithCurrencySymbol(offer.rate, "%", true)
            var nowSt = ""
            // On the starting tariff the rate text gains the tariff end date, and nowSt is filled
            // for the default title; seller titles take no nowSt.
            if ("starting" == offer.currentTariff) {
                if (offer.currentTariff == "starting") {
                    presentingRate +=
                        " на тарифе \"Стартовый\". Тариф действует до ${offer.tariffEndDate.formatDotDate()}. " +
                        "Далее мы переключим вас на тариф \"Оптимальный\" и ваша ставка изменится"
                }
                nowSt = " сейчас"
            }
            title = if (isSellerTariff(this.offer?.currentTariff)) {
                resources.getString(R.string.credit_line_seller_title, presentingRate)
            } else {
                resources.getString(R.string.credit_line_default_title, presentingRate, nowSt)
            }
            ""
        }
        // The limit is formatted in RUR; limitSetInfo is appended only for unlimit, since it is
        // empty otherwise.
        val subtitle = resources.getString(
            R.string.credit_line_default_subtitle,
            formatWithCurrencySymbol(offer.limit, "RUR", true),
            limitSetInfo
        )
        viewState.showDescription(subtitle)
        viewState.showTitle(title)
        // canChangeTariff is nullable and null counts as false; only starting and optimal offers
        // get a tariff list.
        if (offer.canChangeTariff == true) {
            if ("starting" == offer.currentTariff) {
                viewState.showTariffs(buildStartingTariffList(offer, this))
            } else if ("optimal" == offer.currentTariff) {
                viewState.showTariffs(buildOptimalTariffList(offer, this))
            }
        }
        // Runs after showTariffs, so for start or evolution tariffs hideTariffs still wins and the
        // next button stays disabled.
        if (isStartOrEvolution(offer.currentTariff)) {
            viewState.showWarningNotificationView(resources.getString(R.string.credit_line_trnx_limit_will_set))
            viewState.disableNextButton()
            viewState.hideTariffs()
            viewState.hideTipLayout()
        }
        // All four values are null when no account is selected, and null fails every == true check
        // below.
        val accountIsIssued = accountContext.selectedAccountInfo?.isCreditLineIssued
        val accountHasOverdraft = accountContext.selectedAccountInfo?.isOverdraftEnabled
        val accountHasCreditLineOffered = accountContext.selectedAccountInfo?.isCreditLineOffered
        val accountIsOverdraftBlocked = accountContext.selectedAccountInfo?.isOverdraftBlocked
        // The checks run in order and the first match returns: issued line, then overdraft, then
        // an offered line, then a blocked overdraft. Each later showWarningNotificationView
        // replaces the start/evolution text set above.
        if (accountIsIssued == true) {
            // The amount shown is the credit line's totalDebt; the overdraft branch shows
            // debtsSumm instead.
            viewState.showWarningNotificationView(
                resources.getString(
                    R.string.credit_line_blocking_creaditline_hint,
                    "Кредитная линия",
                    formatWithCurrencySymbol(
                        accountContext.selectedAccountInfo?.creditLine?.totalDebt,
                        "RUR",
                        true
                    )
                )
            )
            viewState.disableNextButton()
            viewState.hideTariffs()
            viewState.hideTipLayout()
            return
        }
        if (accountHasOverdraft == true) {
            viewState.showWarningNotificationView(
                resources.getString(
                    R.string.credit_line_blocking_creaditline_hint,
                    "Овердрафт",
                    formatWithCurrencySymbol(
                        accountContext.selectedAccountInfo?.debtsInfo?.debtsSumm,
                        "RUR",
                        true
                    )
                )
            )
            viewState.disableNextButton()
            viewState.hideTariffs()
            viewState.hideTipLayout()
            return
        }
        // These last two branches use credit_line_blocking_exist with only the product name and no
        // amount.
        if (accountHasCreditLineOffered == true) {
            viewState.showWarningNotificationView(
                resources.getString(
                    R.string.credit_line_blocking_exist,
                    "Кредитная линия"
                )
            )
            viewState.disableNextButton()
            viewState.hideTariffs()
            viewState.hideTipLayout()
            return
        }
        if (accountIsOverdraftBlocked == true) {
            viewState.showWarningNotificationView(
                resources.getString(
                    R.string.credit_line_blocking_exist,
                    "Овердрафт"
                )
            )
            viewState.disableNextButton()
            viewState.hideTariffs()
            viewState.hideTipLayout()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading is shown on subscribe and hidden in doFinally, so it clears on success and on
        // error; errors are only logged and onLoadOffer is not called.
        addDestroyableAlt(
            creditLineInteractor
                .getOffer()
                .applyObservableSchedulers()
                .doOnSubscribe { viewState.manageLoading(true) }
                .doFinally { viewState.manageLoading(false) }
                .subscribe(
                    this::onLoadOffer,
                    { ex: Throwable -> warnThrowable(this, ex) })
        )
        // The seller notice depends on the loaded offer, so it is updated in onLoadOffer once the
        // offer has been delivered.
        offer?.let { updateSellerNotice(it.currentTariff) }
    }

    /**
     * All five flags are cleared first, so only the latest selection's flags remain; a value that
     * matches no branch leaves every flag false apart from confirmCancelRequest.
     */
    fun onTariffSelected(newTariff: String) {
        tariffFlags.confirmUnlimit = false
        tariffFlags.confirmOptimalWithRetail = false
        tariffFlags.confirmOptimal = false
        tariffFlags.confirmCancelRequest = false
        tariffFlags.confirmRetail = false
        when (newTariff.lowercase(Locale.getDefault())) {
            "unlimit" -> {
                tariffFlags.confirmUnlimit = true
            }
            // From optimal, only a retail confirmation is needed, and only when retail is not
            // already on; from any other tariff the whole combination is confirmed.
            optimalWithRetailTariff -> {
                if (offer?.currentTariff != "optimal") {
                    tariffFlags.confirmOptimalWithRetail = true
                } else {
                   tariffFlags.confirmRetail = !offer!!.hasRetail
                }
            }
            "optimal" -> {
                // True only when switching to optimal from a different tariff; needs a loaded
                // offer.
                tariffFlags.confirmOptimal = offer!!.currentTariff != "optimal"
            }
        }
        // Overwrites whatever onLoadOffer or the when branches left in confirmCancelRequest.
        tariffFlags.confirmCancelRequest = isNewTariff(newTariff)
    }

    private fun isNewTariff(requestedTariff: String): Boolean {
        // True only when a request is pending and a different non-empty tariff is chosen: with
        // requestTariff "unlimit", "optimal" gives true and "unlimit" gives false, and a null or
        // empty requestTariff always gives false. The comparison uses newTariff as passed, not
        // lowercased.
        return (!offer?.requestTariff.isNullOrEmpty() && requestedTariff.length > 0) && requestedTariff != offer?.requestTariff
    }

    /**
     * Builders read the presenter only for its optimalWithRetailTariff key; each asserts that its
     * rate is non-null, so an offer must carry rates for every tariff its list shows.
     */
    companion object {
        private fun createStartingTariffItem(
            offer: CreditLineOffer
        ): TariffOption = TariffOption(
            offer.rateStartTariff!!,
            "Стартовый",
            "starting",
            "starting" == offer.currentTariff
        )

        /**
         * Marked as current only when the offer is optimal and already has retail.
         */
        private fun createOptimalRetailItem(
            offer: CreditLineOffer,
            presenter: CreditRequestPresenter
        ): TariffOption = TariffOption(
            offer.rateOptimalWithRetailTariff!!,
            "Оптимальный + Розница",
            presenter.optimalWithRetailTariff,
            offer.hasRetail && "optimal" == offer.currentTariff
        )

        private fun createOptimalItem(offer: CreditLineOffer): TariffOption = TariffOption(
            offer.rateOptimalTariff!!,
            "Оптимальный",
            "optimal",
            "optimal" == offer.currentTariff
        )

        private fun createUnlimitItem(offer: CreditLineOffer): TariffOption = TariffOption(
            offer.rateUnlimitTariff!!,
            "Безлимитный",
            "unlimit",
            "unlimit" == offer.currentTariff
        )

        /**
         * An optimal offer with retail and no forever option gives [optimal + retail, unlimit];
         * without retail, plain optimal comes first.
         */
        private fun buildOptimalTariffList(
            offer: CreditLineOffer,
            presenter: CreditRequestPresenter
        ): List<TariffOption> {
            val tariffs: MutableList<TariffOption> = ArrayList()
            if (!offer.hasRetail) {
                tariffs.add(createOptimalItem(offer))
            }
            tariffs.add(createOptimalRetailItem(offer, presenter))
            if (!offer.hasForeverOption) {
                tariffs.add(createUnlimitItem(offer))
            }
            return tariffs
        }

        /**
         * A starting offer always gets all four items in this fixed order.
         */
        private fun buildStartingTariffList(
            offer: CreditLineOffer,
            presenter: CreditRequestPresenter
        ): List<TariffOption> {
            return mutableListOf(
                createStartingTariffItem(offer),
                createOptimalItem(offer),
                createOptimalRetailItem(offer, presenter),
                createUnlimitItem(offer)
            )
        }
    }

}
