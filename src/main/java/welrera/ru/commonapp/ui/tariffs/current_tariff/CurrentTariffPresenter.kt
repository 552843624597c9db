/*
 * Drives the current-tariff screen as a Moxy presenter: it loads the account's limit groups
 * together with the current tariff, renders the tariff's status banners and promo notices, and
 * builds the clickable tariff cards. On every attach it picks the new or old limits design from
 * feature toggles and the account code, zips the two requests, and hands the pair to applyState.
 * applyState resets currentState, stores the tariff list, renders the current tariff and then the
 * limit blocks. renderTariff sets creditState for the debt banner and starts loadTariffExtras,
 * whose promo read checks decide which notices appear. Card clicks go through credit-line checks
 * before the view opens a tariff switch, a cancel or a confirmation dialog.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

import app.di.factory.BlockType
import app.analytics6.CommandListener
import android.view.View
import app.events.CreditAccount
import app.events.CreditLineStatus
import app.events.CreditType
import app.formatting.DateUtils
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.scheduling.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.tariffs.TariffGroup
import app.tariff.TariffsService
import limittype.LimitType
import logging.errorThrowableMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountContext
import welrera.ru.commonapp.dataModel.tariffs.PromoTariff
import welrera.ru.commonapp.dataModel.tariffs.Tariff
import welrera.ru.commonapp.dataModel.tariffs.TariffsResponse
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.MonthNames
import welrera.ru.utils.applySchedulers
import ru.welrera.core.network.error.ApiError
import tariffvariant.TariffVariant
import app.tariffs.pager.TariffCardItem
import app.tariffs.pager.TariffPageItem
import app.events.CreditLineBase
import app.payment.DataTariffLimitResponse
import app.tariffs.TariffsInfoResponseDto
import bank.service.ConnectionStatus
import welrera.ru.commonapp.dataModel.tariffs.Tariff2
import welrera.ru.commonapp.dataModel.tariffs.TariffOptionStatus

class CurrentTariffPresenter(
    private val model: CurrentTariffPresenter2,
    private val limitTransactionsListService: TariffsService,
    private val accountContext: AccountContext,
    private val analyticsTracker: CommandListener,
    private val featureToggle: FeatureToggleRepository
) : BaseMvpPresenter<CurrentTariffView>() {
    /**
     * Latest zip of limits and current tariff; each loader disposes the previous one before
     * starting, so a slower earlier load cannot overwrite a newer result.
     */
    private var subscription: Disposable? = null
    /**
     * Page remembered by saveCurrentPage and only read back through getSavedPage.
     */
    private var savedPage: Int = 0
    /**
     * Container from the last successful load; cleared and replaced in applyState, and passed
     * again to showTabs when the page changes.
     */
    private var currentState: TariffsContainer? = null
    /**
     * Number of tabs or groups from the last load, 0 until one succeeds; the loaders set it before
     * applyState, and renderLimits (needs at least 1), updateDebtVisibility and hasMultipleLimits
     * (needs more than 1) read it.
     */
    private var groupCount: Int = 0
    /**
     * Selected tab index, set from the view through setCurrentPage.
     */
    private var currentPage: Int = 0
    /**
     * Chooses the banner showDebtStatus draws: PODFT1 comes from hasObveRa on first attach, DEBT
     * or NONE from renderTariff for tariffs with an amount debt.
     */
    private var creditState: DebtType = DebtType.NONE
    /**
     * Full tariff list from the last response or from replaceTariff; showFilteredTariffs narrows
     * it by tariffType.
     */
    private var tariffs: List<Tariff2> = emptyList()
    /**
     * Category filter for the card list, FOR_BUSINESS until setTariffType changes it.
     */
    private var tariffType: TariffVariant.TariffCategory = TariffVariant.TariffCategory.FOR_BUSINESS

    /* Приватные методы */
    private fun trackScreenOpened() {
        // Called from closeCreditLine before the close request is sent.
        analyticsTracker.track(ConfirmedTariffEvent())
    }

    /**
     * If the retail tariffs load succeeds, the view opens the switch flow for tariff; if it fails,
     * the API error message is shown. Used when an OFD credit line moves from optimal to starting.
     */
    private fun openCreditLineTariff(tariff: Tariff2, creditLine: CreditLineBase) {
        val d = model.loadRetailTariffs().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.showSwitchTariff(tariff) }, {
                viewState.showCondition(ApiError.from(it).message)
            })
        addDetachable(d)
    }

    /**
     * The list is stored first because showFilteredTariffs reads the field; renderTariff draws the
     * current tariff before the cards.
     */
    private fun updateTariffs(s: TariffsResponse) {
        tariffs = s.tariffs
        renderTariff(s.currentTariff)
        showFilteredTariffs()
    }

    /**
     * Maps the limit type to its analytics value; types outside these four send no event.
     */
    private fun trackLimitType(a: LimitType) {
        when (a) {
            LimitType.TRANSFER -> analyticsTracker.track(ViewLimitsEvent(ViewLimitsEvent.LimitType.TRANSFER))
            LimitType.CASH -> analyticsTracker.track(ViewLimitsEvent(ViewLimitsEvent.LimitType.WITHDRAWAL))
            LimitType.PAYMENTS -> analyticsTracker.track(ViewLimitsEvent(ViewLimitsEvent.LimitType.OUTGOING_PAYMENTS))
            LimitType.INCOME_PAYMENTS -> analyticsTracker.track(ViewLimitsEvent(ViewLimitsEvent.LimitType.INCOMING_PAYMENTS))
            else -> Unit
        }
    }

    /**
     * Picks the first group whose header is the fixed green-limit header; null when the list is
     * null or has no such group.
     */
    private fun findGreenLimit(limits: List<TariffGroup>?): TariffGroup? {
        return limits?.find { it.header == "Зелёный лимит" }
    }

    /**
     * Builds a Russian period phrase, choosing how much of each date to print from where the dates
     * fall. When both dates are in the current year, the same month covering the whole month gives
     * the month name, taken from MonthNames.list() at the zero-based Calendar.MONTH index. The
     * same month otherwise gives the start day alone and the end as day and month. Different
     * months give day and month on both sides. When only the start is in the current year, the
     * year is added to the end. In all other cases the year is printed, and a whole month shows as
     * month name plus year.
     */
    private fun formatPeriod(periodStartDate: Date?, periodEndDate: Date?): String {
        val calendarPeriodStart = Calendar.getInstance().apply { time = periodStartDate }
        val calendarPeriodEnd = Calendar.getInstance().apply { time = periodEndDate }

        val resultItem =
            if (DateUtils.isSameYearAsNow(calendarPeriodStart) && DateUtils.isSameYearAsNow(calendarPeriodEnd)) {
            if (DateUtils.isSameMonth(calendarPeriodStart, calendarPeriodEnd)) {
                //проверка на целый период с 1 числа до последнего
                if (DateUtils.isFirstDayOfMonth(calendarPeriodStart, calendarPeriodEnd)) {
                    "в ${MonthNames.list()[calendarPeriodStart.get(Calendar.MONTH)]}"
                } else {
                    // Example: days 5 and 20 of one month in the current year give "с 5 по 20"
                    // followed by the end month name in the default locale.
                    String.format(
                        "с %s по %s",
                        SimpleDateFormat("d", Locale.getDefault()).format(calendarPeriodStart.time),
                        SimpleDateFormat("d MMMM", Locale.getDefault()).format(calendarPeriodEnd.time)
                    )
                }
            } else {
                String.format(
                    "с %s по %s",
                    SimpleDateFormat("d MMMM", Locale.getDefault()).format(calendarPeriodStart.time),
                    SimpleDateFormat("d MMMM", Locale.getDefault()).format(calendarPeriodEnd.time)
                )
            }
        } else if (DateUtils.isSameYearAsNow(calendarPeriodStart)) {
            // Start in the current year and end in another year: only the end carries its year.
            String.format(
                "с %s по %s",
                SimpleDateFormat("d MMMM", Locale.getDefault()).format(calendarPeriodStart.time),
                SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(calendarPeriodEnd.time)
            )
        } else {
            // The start is outside the current year, so years are printed.
            if (DateUtils.isSameMonth(calendarPeriodStart, calendarPeriodEnd)) {
                //проверка на целый период с 1 числа до последнего
                if (DateUtils.isFirstDayOfMonth(calendarPeriodStart, calendarPeriodEnd)) {
                    "в ${MonthNames.list()[calendarPeriodStart.get(Calendar.MONTH)]} ${
                        SimpleDateFormat("yyyy", Locale.getDefault()).format(
                            calendarPeriodStart.time
                        )
                    }"
                } else {
                    String.format(
                        "с %s по %s",
                        SimpleDateFormat("d MMMM", Locale.getDefault()).format(calendarPeriodStart.time),
                        SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(calendarPeriodEnd.time)
                    )
                }
            } else
                String.format(
                    "с %s по %s",
                    SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(calendarPeriodStart.time),
                    SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(calendarPeriodEnd.time)
                )
        }

        return resultItem
    }

    private fun renderLimits(limits: TariffsContainer?) {
        // No tabs are drawn until a load has reported at least one group.
        if (groupCount < 1) return
        viewState.showTabs(limits, currentPage)
    }

    /**
     * Only the two known categories refresh the cards; any other tariffType leaves the shown list
     * unchanged.
     */
    private fun showFilteredTariffs() {
        when (tariffType) {
            TariffVariant.TariffCategory.FOR_BUSINESS -> {
                val items =
                    tariffs.filter { it.tariffFeatures.category == TariffVariant.TariffCategory.FOR_BUSINESS.value }

                viewState.showTariffGroups(buildTariffItems(items))
            }
            TariffVariant.TariffCategory.FOR_SELLERS -> {
                val items =
                    tariffs.filter { it.tariffFeatures.category == TariffVariant.TariffCategory.FOR_SELLERS.value }
                viewState.showTariffGroups(buildTariffItems(items))
            }
            else -> Unit
        }
    }

    /**
     * status is used only for DEBT, as the error banner text; PODFT1 shows a fixed warning and
     * NONE hides the content.
     */
    private fun showDebtStatus(status: String) {
        when (creditState) {
            DebtType.PODFT1 -> viewState.showBanner(
                null,
                "Мы временно изменили условия тарифа. Чтобы вернуть прежние условия по тарифу," +
                    " приглашаем пообщаться по видеосвязи. Назначить время звонка можно в чате.",
                NotificationBannerView.NotificationType.WARNING
            )

            DebtType.DEBT -> viewState.showBanner(
                null,
                status,
                NotificationBannerView.NotificationType.ERROR
            )
            DebtType.NONE -> viewState.hideContent()
        }
    }

    private fun renderTariff(currentTariff: Tariff2?) {
        // The seller tip is shown before the null check, so it needs a non-null current tariff of
        // the seller category that has a tip.
        val category = currentTariff?.tariffFeatures?.category
        if (category == TariffVariant.TariffCategory.FOR_SELLERS.value
            && currentTariff?.tariffFeatures?.tip != null
        ) {
            viewState.showTariffLimits(currentTariff.tariffFeatures?.tip)
        }

        // With no current tariff, the empty state is shown and the banners and promo checks are
        // skipped.
        if (currentTariff == null) {
            viewState.showTariffsEmpty()
            return
        }

        // Both branches show the title snackbar; only tariffs without an amount debt also get the
        // info and change texts.
        if (currentTariff.hasAmountDebt()) {
            viewState.showSnackbar(getTariffTitle(currentTariff))
            // Once hasObveRa has set PODFT1, it is kept. Otherwise a restricted tariff gets
            // DEBT when tariffInfoOneString is not empty, and NONE when it is empty. A
            // non-restricted tariff leaves creditState as it was.
            creditState = if (creditState == DebtType.PODFT1) DebtType.PODFT1
            else if (currentTariff.tariffInfoText.isNotEmpty()) DebtType.DEBT
            else DebtType.NONE
        } else {
            viewState.showSnackbar(getTariffTitle(currentTariff))
            viewState.showTariffMessage(currentTariff.tariffInfoText, currentTariff.tariffChangeText)
        }
        // Runs for every non-null tariff, so a creditState left by an earlier render or by
        // hasObveRa still draws its banner. Example: hasAmountDebt true, creditState NONE and a
        // non-empty info text give DEBT, and the text shows as an error banner.
        showDebtStatus(currentTariff.tariffInfoText)
        // "reserv" shows the paid text with its icon list; start or evolution tariffs get the info
        // message instead.
        if (currentTariff.sysName == "reserv") {
            viewState.showLimitsList(currentTariff.paidText, currentTariff.iconInfoList)
        } else if (currentTariff.isStartOrEvolutionTariff) {
            viewState.showTariffInfoMessage(currentTariff)
        }
        viewState.showDebtState(currentTariff.isProlongEnabled)
        // Promo checks run last and asynchronously, after all the synchronous view commands for
        // this tariff.
        loadTariffExtras(currentTariff)
    }

    /**
     * Copies the fetched debt, status and limit into the selected account's credit line, so later
     * card clicks see fresh values, then decides whether the change may go on. Debt is checked
     * first: any positive totalDebt shows a repay-first dialog titled with the line id. Otherwise
     * an ISSUED line shows the tariff with a disable-first text. Both of these return false. Only
     * a line with no debt and another status returns true. The cancel and change wordings differ
     * by cardState.
     */
    private fun checkCreditLine(creditLineInfo: CreditAccount, cardState: Int, tariff: Tariff2): Single<Boolean> {
        accountContext.selectedAccountInfo?.creditLine
            ?.totalDebt = creditLineInfo.totalDebt
        accountContext.selectedAccountInfo?.creditLine
            ?.status = creditLineInfo.status
        accountContext.selectedAccountInfo?.creditLine
            ?.limit = creditLineInfo.limit
        if (creditLineInfo.totalDebt > 0.0) {
            viewState.showErrorDialog(
                creditLineInfo.id, if (cardState == CARD_STATE_CANCEL) {
                    "Для отмены перехода на другой тариф вам необходимо полностью погасить задолженность, а затем отключить продукт «Кредитная линия»"
                } else {
                    "Для перехода на выбранный тариф вам необходимо полностью погасить задолженность, а затем отключить продукт «Кредитная линия»"
                }
            )
            return Single.just(false)
        } else if (CreditLineStatus.ISSUED == creditLineInfo.status) {
            viewState.showTariffDetails(
                tariff, if (cardState == CARD_STATE_CANCEL) {
                    "Для отмены перехода на другой тариф вам необходимо сначала отключить продукт «Кредитная линия»"
                } else {
                    "Для перехода на выбранный тариф вам необходимо сначала отключить продукт «Кредитная линия»"
                }
            )
            return Single.just(false)
        }
        return Single.just(true)
    }

    private fun showPaymentInfoBlock(limits: TariffsContainer?) {
        // The limit group block is flagged for display only when there is more than one group.
        viewState.showLimitGroups(hasMultipleLimits(), limits)
    }

    private fun updateDebtVisibility() {
        // The switch is enabled once at least one group has loaded.
        viewState.setSwitchEnabled(groupCount >= 1)
    }

    /**
     * The confirmation text warns that the credit interest rate will change; confirming opens the
     * switch flow.
     */
    private fun confirmTariffChange(tariff: Tariff2) {
        showConfirmDialog(
            "Смена тарифа на ${tariff.name}",
            "После смены тарифа изменится процентная ставка за пользование кредитом.",
            tariff
        )
    }

    /**
     * xs holds the read flags for pdb and pdb2 in that order, from the zip in loadTariffExtras;
     * the notice appears when at least one of them is unread.
     */
    private fun showPromoMessage(xs: BooleanArray, tariff: Tariff2, pdb: Tariff?, pdb2: Tariff?) {
        val isReadPdb = xs[0]
        val isReadPdb2 = xs[1]
        if (!isReadPdb || !isReadPdb2)
            viewState.showTariffName(
                if (tariff.sysName == "unlimit") {
                    // For "unlimit" the text depends on which promo periods exist: both give a
                    // two-part sentence, one gives its own sentence, and none leaves the empty
                    // string.
                    var message = ""
                    val pdbDate =
                        pdb?.let { formatPeriod(it.startDate, it.endDate) }
                            ?.replaceFirstChar { it.uppercase() } ?: ""
                    val pdb2Date =
                        pdb2?.let { formatPeriod(it.startDate, it.endDate) } ?: ""

                    message = if (pdbDate.isNotEmpty() && pdb2Date.isNotEmpty()) {
                        "$pdbDate мы дарим вам бесплатное обслуживание за участие в акции <a href=\"app://invite\">\"Подари другу банк\"</a>, а $pdb2Date — 50% скидку на Безлимитный тариф. Это <a href=\"https://files.example/Files/Tariff-plans-and-packages-PKO_friends.pdf\">\"новые правила акции\"</a>."
                    } else if (pdbDate.isNotEmpty()) {
                        "$pdbDate мы дарим вам бесплатное обслуживание за участие в акции <a href=\"app://invite\">\"Подари другу банк\"</a>."
                    } else if (pdb2Date.isNotEmpty()) {
                        "${pdb2Date.replaceFirstChar { it.uppercase() }} мы дарим вам скидку 50% на обслуживание за участие в акции <a href=\"app://invite\">\"Подари другу банк\"</a>."
                    } else message
                    message
                } else {
                    // Other tariffs merge both promos into one period: the start comes from pdb,
                    // falling back to pdb2, and the end comes from pdb2 when present, else from
                    // pdb. Example: pdb over months 1–3 and pdb2 over months 4–6 give one period
                    // from the start of month 1 to the end of month 6.
                    var date1 = pdb?.startDate
                    var date2 = pdb?.endDate
                    if (pdb2 != null) {
                        date2 = pdb2.endDate
                        if (date1 == null) date1 = pdb2.startDate
                    }

                    "${
                        formatPeriod(
                            date1,
                            date2
                        ).replaceFirstChar { it.uppercase() }
                    } мы дарим вам бесплатное обслуживание за участие в акции <a href=\"app://invite\">\"Подари другу банк\"</a>."
                }
            )
    }

    private fun getFiftyPercentLimit(): Tariff? {
        return model.getCurrentTariff()?.findPromoAction(PromoTariff.FIFTY_PERCENT)
    }

    /**
     * Builds promoText for the restrictions dialog, then picks which dialog to show. For "unlimit"
     * with both promos, one combined sentence is used. Otherwise a pdb sentence applies for
     * "optimal" or "unlimit", and for "unlimit" a pdb2 sentence replaces it.
     */
    private fun showLimitInfo(tariff: Tariff2, podft: Tariff, pdb: Tariff?, pdb2: Tariff?) {
        var promoText =
            if (pdb != null && pdb2 != null && tariff.sysName == "unlimit") {
                "Бесплатное обслуживание ${formatPeriod(pdb.startDate, pdb.endDate)} и скидка 50% ${formatPeriod(pdb2.startDate, pdb2.endDate)} по программе \"Подари другу банк\" сохраняется."
            } else {
                var text = if (pdb != null && (tariff.sysName == "optimal" || tariff.sysName == "unlimit")) {
                    "${formatPeriod(pdb.startDate, pdb.endDate)} бесплатное обслуживание по программе \"Подари другу банк\" сохраняется."
                } else ""

                if (pdb2 != null && tariff.sysName == "unlimit") text = "${formatPeriod(pdb2.startDate, pdb2.endDate)} скидка на обслуживание 50% по программе \"Подари другу банк\" сохраняется."
                text
            }

        // Uppercases the first character: replaceFirst replaces the first occurrence of that
        // character, which is at the first position.
        if (promoText.isNotEmpty()) promoText = promoText.replaceFirst(promoText.first(), promoText.first().uppercaseChar(), true)
        // Start or evolution tariffs and the PODFT promo show fixed rule documents with no text.
        // PODFT_2 to PODFT_5 use the promo's own link with promoText and add the payment and limit
        // info. Other promos show nothing.
        if (tariff.isStartOrEvolutionTariff) viewState.showInfoDialog("https://files.example/files/Old-Tariff-plans-and-packages-PKO-lim.pdf", "")
        else if (podft.isPromo(PromoTariff.PODFT)) viewState.showInfoDialog("https://files.example/files/New-Tariff-plans-and-packages-PKO-lim.pdf", "")
        else if (podft.isPromo(PromoTariff.PODFT_2) || podft.isPromo(PromoTariff.PODFT_3) || podft.isPromo(PromoTariff.PODFT_4) || podft.isPromo(PromoTariff.PODFT_5)) {
            viewState.showInfoDialog(podft.promoDescrUrl, promoText)
            viewState.showPaymentInfo()
            viewState.showLimitInfo()
        }
    }

    private fun getPdbLimit(): Tariff? {
        return model.getCurrentTariff()?.findPromoAction(PromoTariff.PDB)
    }

    /** Проверяет, прочитаны ли промо-акции текущего тарифа, и показывает их */
    private fun loadTariffExtras(tariff: Tariff2) {
        // All four promos are read from the model's current tariff, not from the tariff argument.
        val podftV = getFirstLimit()
        val pdb = getPdbLimit()
        val pdb2 = getPdb2Limit()
        val fiftyPercent = getFiftyPercentLimit()

        // The pdb and pdb2 read checks run only when the model reports a credit line. The zip
        // waits for both and fails if either fails; in that case the error is only logged.
        if (model.hasCreditLine()) {
            val checkPdbReadAction = model.checkCreditLineAvailable(pdb)
            val checkPdb2ReadAction = model.checkCreditLineAvailable(pdb2)

            Single.zip(checkPdbReadAction, checkPdb2ReadAction) { isReadPromoAction2 , isReadPromoAction4 -> booleanArrayOf(isReadPromoAction2, isReadPromoAction4) }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showPromoMessage(it, tariff, pdb, pdb2)
                }, { errorThrowableMessage(this, it, "zip failed") }).also { addDetachable(it) }
        }

        if (fiftyPercent != null) {
            model.checkCreditLineAvailable(fiftyPercent).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An unread fifty-percent promo shows the tariff's price text as a warning.
                    if (!it) viewState.showWarning(tariff.priceText)
                }, { errorThrowableMessage(this, it, "isPromoActionRead(fiftyPercent) failed") }).also { addDetachable(it) }
        }

        if (podftV != null) {
            val isActionPromoRead = model.checkCreditLineAvailable(podftV)
            isActionPromoRead.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An unread PODFT promo opens the restrictions dialog built by showLimitInfo.
                    if (!it) showLimitInfo(tariff, podftV, pdb, pdb2)
                }, { errorThrowableMessage(this, it, "isPromoActionRead(podft) failed") }).also { addDetachable(it) }
        }
    }

    private fun getPdb2Limit(): Tariff? {
        return model.getCurrentTariff()?.findPromoAction(PromoTariff.PDB2)
    }

    private fun getFirstLimit(): Tariff? {
        return model.getCurrentTariff()?.findPodftPromo()
    }

    /**
     * Prepares the new-design container. Green-limit groups are removed from every tab's groups
     * and kept aside, while the tabs themselves stay. groupCount counts all tabs, including
     * untitled ones, while groupsTitle skips null titles. The green limit is taken from the last
     * tab that has one: green groups in tabs 1 and 3 keep tab 3's. Tabs without a condition are
     * left out of conditions.
     */
    private fun groupLimits(groups: TariffsInfoResponseDto, tariff: TariffsResponse) {
        val filteredGroups = groups.tabList?.map {
            it.copy(groupList = it.groupList?.filter { chip -> chip.header != "Зелёный лимит" })
        }
        groupCount = groups.tabList?.size ?: 0
        val cards = filteredGroups?.mapNotNull { it.title }
        val limits =
            groups.tabList?.mapNotNull { group -> findGreenLimit(group.groupList) }?.lastOrNull()
        applyState(
            n = TariffsContainer(newDesignTariffsTabs = filteredGroups, greenLimit = limits, tabsCount = groupCount, groupsTitle = cards, conditions = groups.tabList?.mapNotNull { it.condition } ?: listOf()),
            tariffs = tariff
        )
    }

    private fun hasMultipleLimits(): Boolean {
        return groupCount > 1
    }

    /**
     * True only for an account whose sysName is a TariffTier code with the main toggle on, or a
     * SellerTariffType code with the sellers toggle on. Example: "seller" with only the main
     * toggle on gives false. Also false with no selected account or no sysName.
     */
    private fun isNewDesignEnabled(): Boolean =
        accountContext.selectedAccountInfo
            ?.sysName
            ?.let { code ->
                val switchFlag = featureToggle.isEnabled(FeatureToggle.EnableNewDesignOfTariffLimits)
                val switchFlagSellers = featureToggle.isEnabled(FeatureToggle.EnableNewDesignOfTariffLimitsSellers)
                val isEnabledFor = { codes: List<String>, enabled: Boolean -> enabled && code in codes }
                val newDesignTariffs = TariffTier.getValueList()
                val newDesignSellerTariffs = SellerTariffType.getValueList()

                isEnabledFor(newDesignTariffs, switchFlag) ||
                        isEnabledFor(newDesignSellerTariffs, switchFlagSellers)
            }
            ?: false

    /**
     * Both requests must succeed, since zip fails on the first error. The loading indicator shows
     * on subscribe and hides on success, error or disposal. The result goes to groupLimits; errors
     * go to the view and the log.
     */
    private fun loadTariffsGrouped() {
        subscription?.dispose()
        val tariffsV = limitTransactionsListService.getTariffsInfo()
        val current = model.loadCurrentTariff()
        subscription = Single.zip(tariffsV, current) { bloc, tarif -> bloc to tarif }
            .applySchedulers()
            .doOnSubscribe { viewState.showTariffsLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({ (blocks, tarif) ->
                groupLimits(
                    blocks,
                    tarif
                )
            }) {
                viewState.showCondition(ApiError.from(it).message)
                errorThrowableMessage(this, it, "loadTariffs tarifs")
            }
            .let { addDetachable(it) }
    }

    /**
     * Old-design variant. The limits list is positional: its first entry becomes the main groups
     * and its second the flLimits block, each null when missing. groupCount is the list size, so
     * an empty list hides the tabs and disables the switch.
     */
    private fun loadTariffsLimits() {
        subscription?.dispose()
        val tariffsV = limitTransactionsListService.getTariffsLimits()
        val current = model.loadCurrentTariff()
        subscription = Single.zip(tariffsV, current) { bloc, tarif -> bloc to tarif }
            .applySchedulers()
            .doOnSubscribe { viewState.showTariffsLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({ (blocks, tarif) ->
                val mireLix0 = blocks.getOrNull(0)
                val mireLix1 = blocks.getOrNull(1)
                blocks.getOrNull(1)?.groupTitle

                val groupLabels = blocks.map { it.groupTitle }
                groupCount = blocks.count()
                applyState(TariffsContainer(
                    oldDesignTariffsGroups = mireLix0,
                    flLimits = mireLix1,
                    tabsCount = groupCount,
                    groupsTitle = groupLabels),
                    tariffs = tarif)
            }) {
                viewState.showCondition(ApiError.from(it).message)
                errorThrowableMessage(this, it, "loadTariffs tarifs")
            }
            .let { addDetachable(it) }
    }

    /**
     * Order matters. The loaders set groupCount before calling this, updateTariffs renders the
     * tariff and the cards, and then currentState is stored before the limit blocks read it. The
     * condition flag passed with the green limit is true when there is at most one group.
     */
    private fun applyState(n: TariffsContainer, tariffs: TariffsResponse) {
        clearState()
        updateTariffs(tariffs)
        currentState = n
        showPaymentInfoBlock(n)
        renderLimits(currentState)
        updateDebtVisibility()
        viewState.showGreenLimit(currentState?.greenLimit, currentState?.condition, !hasMultipleLimits())
    }

    /**
     * Uses the header-based title when headers exist, else the plain name.
     */
    private fun getTariffTitle(currentTariff: Tariff2): String =
        currentTariff.tariffFeatures.headers
            ?.let { currentTariff.getTitleItem(it) } ?: currentTariff.name

    /**
     * creditLine must be non-null, or the !! throws. An ISSUED line is fetched again and passed
     * through checkCreditLine before the switch opens; a refused check has already shown its own
     * dialog. Any other status goes straight to the switch for CARD_STATE_CHANGE, or to the tariff
     * for CARD_STATE_CANCEL; other card states do nothing.
     */
    private fun handleCreditLine(creditLine: CreditLineBase?, currentTariff: Tariff2, cardState: Int) {
        if (CreditLineStatus.ISSUED == creditLine!!.status) {
            model.getCreditLine(creditLine.id)
                .flatMap { checkCreditLine(it, cardState, currentTariff) }
                .subscribe({ canChange ->
                    if (canChange) {
                        viewState.showSwitchTariff(currentTariff)
                    }
                }) { viewState.showCondition(ApiError.from(it).message) }
                .let { addDetachable(it) }
        } else {
            if (cardState == CARD_STATE_CHANGE) {
                viewState.showSwitchTariff(currentTariff)
            } else if (cardState == CARD_STATE_CANCEL) {
                viewState.showTariff(currentTariff)
            }
        }
    }

    /** подготовка списка тарифов под отрисовку с идентификацией текущего */
    private fun buildTariffItems(tariffs: List<Tariff2>): List<TariffPageItem> =
        tariffs.map { tariff ->
            val creditLine = accountContext.selectedAccountInfo?.creditLine
            // The initial 3 is kept only when the restricted branch below keeps a scheduled
            // change; every other path reassigns it.
            var tariffType = 3
            // 2 for the active tariff, 3 when a change is scheduled (nextUpdateDate set), 1
            // otherwise.
            val state: Int
            var onclickFunction: View.OnClickListener?
            when {
                // The active card gets no click handler, so later overrides that only replace an
                // existing handler leave it inert.
                tariff.isActive -> {
                    state = 2
                    onclickFunction = null
                }
                tariff.nextUpdateDate != null -> {
                    onclickFunction = View.OnClickListener {
                        // Cancelling a scheduled change goes through the credit-line check only
                        // for an issued line that is neither OFD nor module credit; otherwise the
                        // tariff opens directly.
                        if (CreditType.OFD_CREDIT_LINE != creditLine?.creditType
                            && CreditType.MODUL_CREDIT != creditLine?.creditType
                            && CreditLineStatus.ISSUED == creditLine?.status
                        ) {
                            handleCreditLine(creditLine, tariff, CARD_STATE_CANCEL)
                        } else {
                            viewState.showTariff(tariff)
                        }
                    }
                    state = 3
                }
                else -> {
                    onclickFunction = View.OnClickListener { viewState.showSwitchTariff(tariff) }

                    // An issued credit line routes the click by credit type; the current tariff is
                    // read at click time and must be non-null then.
                    if (creditLine != null && CreditLineStatus.ISSUED == creditLine.status) {
                        onclickFunction = View.OnClickListener {
                            when (creditLine.creditType) {
                                CreditType.OFD_CREDIT_LINE -> showTariffIfDefault(tariff, getCurrentTariff()!!, creditLine)
                                CreditType.MODUL_CREDIT -> changeTariffFromOther(tariff, getCurrentTariff()!!)
                                else -> handleCreditLine(creditLine, tariff, CARD_STATE_CHANGE)
                            }
                        }
                    }
                    state = 1
                }
            }

            // For non-signers, bit 0x20 marks the card (state 1 gives 33), and any handler is
            // replaced by a message that only company heads can change tariffs.
            if (!accountContext.isCompanySigner) {
                tariffType = state or 0x20
                if (onclickFunction != null) {
                    onclickFunction = View.OnClickListener { viewState.showCondition("Поменять тариф могут только руководители компании") }
                }
            } else if (getCurrentTariff()?.sysName != "reserv" && getCurrentTariff()?.findPodftPromo() == null) {
                // With no "reserv" current tariff and no PODFT promo, the plain state is used with
                // the handlers chosen above.
                tariffType = state
            } else {
                // Restricted account (current tariff "reserv" or a PODFT promo): only PODFT_1 or a
                // move to "starting" keeps the card usable.
                val isPodft1 = getCurrentTariff()?.findPodftPromo()?.isPromo(PromoTariff.PODFT_1) == true
                if (!isPodft1 && tariff.sysName != "starting") {
                    // Blocked cards get bit 0x20 and a restriction message; "optimal" and
                    // "unlimit" use the second wording.
                    tariffType = state or 0x20
                    if (tariff.sysName != "optimal" && tariff.sysName != "unlimit") {
                        if (onclickFunction != null) {
                            onclickFunction = View.OnClickListener { viewState.showCondition("Изменить тариф нельзя, пока действуют ограничения") }
                        }
                    } else {
                        if (onclickFunction != null) {
                            onclickFunction = View.OnClickListener { viewState.showCondition("Вы не можете изменить тариф, пока действуют ограничения.") }
                        }
                    }
                } else if (tariff.nextUpdateDate != null) {
                    // A scheduled change keeps the cancel handler, and tariffType stays at its
                    // initial 3.
                    onclickFunction = View.OnClickListener {
                        if (CreditType.OFD_CREDIT_LINE != creditLine?.creditType
                            && CreditType.MODUL_CREDIT != creditLine?.creditType
                            && CreditLineStatus.ISSUED == creditLine?.status
                        ) {
                            handleCreditLine(creditLine, tariff, CARD_STATE_CANCEL)
                        } else {
                            viewState.showTariff(tariff)
                        }
                    }
                } else {
                    // Bit 1 is added only when there is no PODFT promo, which is the "reserv"
                    // case: state 1 stays 1 and state 2 becomes 3. This branch also gives the
                    // active card a switch handler.
                    tariffType = if (getCurrentTariff()?.findPodftPromo() == null) state or 1 else state
                    onclickFunction = View.OnClickListener { viewState.showSwitchTariff(tariff) }
                }
            }
            TariffCardItem(tariff, tariffType, onclickFunction)
        }

    /**
     * Handles an OFD credit line according to the current tariff. Leaving "unlimit" shows a
     * confirmation with the rate change: rate 12 and highRate 18 give "с 12% на 18%", with an
     * extra hint when the target is "optimal". Going from "optimal" to "starting" loads the retail
     * tariffs first. All other moves open the switch directly.
     */
    private fun showTariffIfDefault(tariff: Tariff2, currentTariff: Tariff2, currentCreditLine: CreditLineBase) {
        when (currentTariff.sysName) {
            "unlimit" -> {
                val rateMessage = "После смены тарифа изменятся условия предоставления кредита: ставка изменится с " +
                    "${currentCreditLine.rate}% на ${currentCreditLine.highRate}%."
                val message = if (tariff.sysName == "optimal") {
                    rateMessage + " Для восстановления ставки подключите опцию «Розница» на тарифе «Оптимальный»."
                } else rateMessage
                showConfirmDialog("Смена тарифа на ${tariff.name}", message, tariff)
            }
            "optimal" -> if (tariff.sysName == "starting") {
                openCreditLineTariff(tariff, currentCreditLine)
            } else {
                viewState.showSwitchTariff(tariff)
            }
            else -> viewState.showSwitchTariff(tariff)
        }
    }

    /**
     * Module-credit variant: leaving "unlimit", or going from "optimal" to "starting", needs the
     * rate confirmation; other moves switch directly.
     */
    private fun changeTariffFromOther(tariff: Tariff2, currentTariff: Tariff2) {
        when (currentTariff.sysName) {
            "unlimit" -> confirmTariffChange(tariff)
            "optimal" -> if (tariff.sysName == "starting") {
                confirmTariffChange(tariff)
            } else {
                viewState.showSwitchTariff(tariff)
            }
            else -> viewState.showSwitchTariff(tariff)
        }
    }

    private fun clearState() {
        currentState = null
    }

    /**
     * The positive button's listener ignores its arguments and opens the switch flow for
     * newTariff.
     */
    private fun showConfirmDialog(s: String, message: String, newTariff: Tariff2) {
        viewState.showConfirmDialog(s, message) { _, _ ->
            viewState.showSwitchTariff(newTariff)
        }
    }

    /**
     * Reads the account's blocks: any of POD_FT_LIMIT_2 to _4 closes the screen, and
     * POD_FT_LIMIT_1 sets creditState to PODFT1 for later banners. Both checks run, and nothing
     * happens when there is no account.
     */
    private fun hasObveRa() {
        val accessResolutions = accountContext.selectedAccountInfo?.blocks
                ?.map { BlockType.fromBlockType(it) }
        if (accessResolutions?.any { it in listOf(BlockType.POD_FT_LIMIT_2, BlockType.POD_FT_LIMIT_3, BlockType.POD_FT_LIMIT_4) } == true)
            viewState.closeScreen()
        accessResolutions?.firstOrNull { it in listOf(BlockType.POD_FT_LIMIT_1) }
                ?.let { creditState = DebtType.PODFT1 }
    }

    /**
     * Tracks the disconnect click with a label taken from the target sysName, or "unknown" for
     * other names; a null tariff sends nothing.
     */
    private fun trackTariffChange(tariff: Tariff2?) {
        tariff?.let {
            val analyticsTariff = when (it.sysName) {
                "starting" -> "Go To Start"
                "optimal" -> "Go To Optimal"
                "unlimit" -> "Cancel Go To Unlimited"
                else -> "unknown"
            }
            analyticsTracker.track(DisconnectClickEvent(analyticsTariff))
        }
    }

    /* Публичные методы */
    fun onTariffInfoClick() {
        analyticsTracker.track(PayOffEvent())
    }

    fun onBackClick() {
        analyticsTracker.track(ViewTariffsEvent)
    }

    /**
     * A repeat of the current category is ignored; otherwise the cards are filtered again and then
     * the one-off empty state command fires.
     */
    fun setTariffType(type: TariffVariant.TariffCategory) {
        if (tariffType == type) return

        tariffType = type
        showFilteredTariffs()
        viewState.showEmptyState()
    }

    /** запоминаем страницу до смены оной */
    fun saveCurrentPage() {
        savedPage = currentPage
    }

    /**
     * Redraws the tabs with the stored container, which may still be null before the first load.
     */
    fun setCurrentPage(page: Int) {
        currentPage = page
        viewState.showTabs(currentState, currentPage)
    }

    /**
     * Renders again from the model's current tariff, which also reruns the promo read checks.
     */
    fun refreshTariffs() {
        viewState.clearTariffInfo()
        renderTariff(getCurrentTariff())
    }

    /**
     * Every attach, not only the first, clears the info and starts a fresh load in the design
     * chosen by isNewDesignEnabled.
     */
    override fun attachView(view: CurrentTariffView) {
        super.attachView(view)

        view.clearTariffInfo()

        if (isNewDesignEnabled())
            loadTariffsGrouped()
        else loadTariffsLimits()
    }

    fun getSavedPage(): Int = savedPage

    /**
     * The dialog is shown for any type string; analytics are sent only for the four known limit
     * types.
     */
    fun showLimitTypeDialog(typeLimit: String, nameLimit: String, isFullCard: Boolean, summary: String? = null) {
        val limitType = LimitType.from(typeLimit)

        viewState.showPayOffDialog(typeLimit, nameLimit, isFullCard, summary)

        trackLimitType(limitType)
    }

    /**
     * The model returns the updated list; a null result throws at the !!.
     */
    fun replaceTariff(newTariff: Tariff2) {
        tariffs = model.replaceTariff(newTariff)!!
        showFilteredTariffs()
    }

    /**
     * The credit line is captured before the request, so success marks that same object CLOSED and
     * puts its contract number and today's date in the message. Failure restores the content,
     * shows the API message and logs the error.
     */
    fun closeCreditLine() {
        trackScreenOpened()
        val existingCreditLine = accountContext.selectedAccountInfo?.creditLine
        model.disableCreditLine(accountContext.selectedAccountInfo?.creditLine?.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                existingCreditLine?.status = CreditLineStatus.CLOSED
                viewState.showMessage("Кредитная линия по договору № ${existingCreditLine?.docNumber} закрыта с даты ${DateUtils.format(Calendar.getInstance().time, "ixdabex.MM.yyyy")}")
            }, {
                viewState.showTariffsContent()
                viewState.showCondition(ApiError.from(it).message)
                errorThrowableMessage(this, it, "disableCreditLine failed")
            })
            .let { addDetachable(it) }
    }

    /**
     * hasObveRa runs once, on the first view attach.
     */
    override fun onFirstViewAttach() {
        hasObveRa()
    }

    /**
     * Debt above 0.0099 counts as outstanding and hides the tabs. Smaller amounts, or no credit
     * line, ask for confirmation with the contract number and today's date as dd.MM.yyyy.
     */
    fun confirmCloseCreditLine(tariff: Tariff2) {
        trackTariffChange(tariff)

        val creditLine = accountContext.selectedAccountInfo?.creditLine
        if (creditLine != null && creditLine.totalDebt > 0.0099) {
            viewState.hideTabs()
        } else {
            val currentDate = Calendar.getInstance().time
            val message =
                "Подтвердите закрытие кредитной линии по договору № ${creditLine?.docNumber} с даты ${DateUtils.format(currentDate, "dd.MM.yyyy")}"
            viewState.showTitle(message)
        }
    }

    /**
     * Sends each existing PDB and PDB2 promo to updateCreditLine; missing ones are skipped.
     */
    fun removeAllPdbLimits() {
        val limitPdb = getPdbLimit()
        limitPdb?.let { model.updateCreditLine(it) }
        val limitPdb2 = getPdb2Limit()
        limitPdb2?.let { model.updateCreditLine(it) }
    }

    /**
     * Acts on the PODFT promo returned by getFirstLimit.
     */
    fun removePdbLimit() {
        getFirstLimit()?.let { model.updateCreditLine(it) }
    }

    fun removeFiftyPercentLimit() {
        getFiftyPercentLimit()?.let { model.updateCreditLine(it) }
    }

    fun onInviteClick() {
        analyticsTracker.track(ChatTariffEvent())
    }

    /** текущий тариф */
    fun getCurrentTariff(): Tariff2? = model.getCurrentTariff()

    /**
     * 1 and 3 are compared in handleCreditLine, and 3 in checkCreditLine; any other value matches
     * neither.
     */
    private companion object {
        // cardState для handleCreditLine: переход на тариф и отмена перехода
        const val CARD_STATE_CHANGE = 1
        const val CARD_STATE_CANCEL = 3
    }

    /**
     * Combines tariffs info with tariffs into a pair.
     */
    object TariffsPairCombiner: (TariffsInfoResponseDto, TariffsResponse) ->
    Pair<TariffsInfoResponseDto, TariffsResponse> {
        override fun invoke(
            tariffsInfo: TariffsInfoResponseDto,
            tariffs: TariffsResponse
        ): Pair<TariffsInfoResponseDto, TariffsResponse> = Pair(tariffsInfo, tariffs)
    }

    /**
     * Pairs the old-design limits list with the tariffs response, the same shape the zip in
     * loadTariffsLimits produces.
     */
    object PrefilledTariffsCombiner: (List<DataTariffLimitResponse>, TariffsResponse) ->
    Pair<List<DataTariffLimitResponse>, TariffsResponse> {
        override fun invoke(
            prefilledDto: List<DataTariffLimitResponse>,
            tariffs: TariffsResponse
        ): Pair<List<DataTariffLimitResponse>, TariffsResponse>
                = Pair(prefilledDto, tariffs)
    }

    /**
     * Packs two booleans into an array in argument order, matching the read-flag array that
     * showPromoMessage expects.
     */
    object BooleanPairCombiner: (Boolean, Boolean) -> BooleanArray {
        override fun invoke(
            first: Boolean,
            second: Boolean
        ): BooleanArray {
            return booleanArrayOf(first, second)
        }
    }

    /**
     * Called with the status of the tariff option when switching tariff.
     *
     * If the option is connected, a confirmation dialog about the changed credit line
     * rate is shown, otherwise [CurrentTariffView.showSwitchTariff] is called.
     *
     * @param tariff tariff to switch to.
     * @param presenter presenter whose view shows the dialogs.
     */
    private class TariffSwitchAction(
        private val creditLine: CreditLineBase,
        private val tariff: Tariff2,
        private val presenter: CurrentTariffPresenter
    ): (TariffOptionStatus) -> Unit {
        override fun invoke(it: TariffOptionStatus) {
            if (it.status == ConnectionStatus.CONNECTED) {
                // trimMargin removes the indentation up to the bar and the blank last line;
                // removing the newlines then joins the text into one line with creditLine.rate and
                // highRate.
                val warning = """После смены тарифа изменятся условия предоставления кредита: 
                    |ставка изменится с ${creditLine.rate}% на ${creditLine.highRate}%.
            """.trimMargin().replace("\n", "")
                val tariffName = tariff.name
                presenter.showConfirmDialog("Смена тарифа на $tariffName", warning, tariff)
            } else {
                presenter.viewState.showSwitchTariff(tariff)
            }
        }

    }

    /**
     * Shows [tariff] once the user has confirmed.
     */
    private class TariffConfirmAction(
        private val tariff: Tariff2?,
        private val presenter: CurrentTariffPresenter
    ): (Boolean)->Unit {
        /**
         * Shows the tariff only on true, and only when it is non-null.
         */
        override fun invoke(it: Boolean) {
            if (it) {
                tariff?.let { tariff ->
                    presenter.viewState.showTariff(tariff)
                }
            }
        }
    }

    /**
     * Matches when [newDesign] is set and the tariffs contain the current tariff name.
     */
    private class CurrentTariffMatcher(
        val currentTariffName: String
    ): (List<String>, Boolean) -> Boolean {
        override fun invoke(
            tariffs: List<String>,
            newDesign: Boolean
        ): Boolean {
            // Example: name "optimal" checked against the TariffTier values with newDesign true
            // gives true; the result is false whenever newDesign is false.
            return (
                newDesign
                && tariffs.contains(currentTariffName)
            )
        }

    }
}
