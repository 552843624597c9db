package welrera.ru.commonapp.ui.tariffs.current_tariff

import access.AccessResolution
import app.analytics6.CommandListener
import android.view.View
import creditline.CreditLine
import creditline.CreditLineInfo
import app.events.CreditLineStatus
import creditline.CreditLineType
import dateutils.formatDate
import dateutils.isCurrentYear
import dateutils.isFullMonth
import dateutils.isSameMonth
import features.FeatureFlag
import app.providers.FeatureToggle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.scheduling.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import limitgroups.LimitGroupsResponse
import limitgroups.LimitItem
import limittransactions.LimitTransactionsListService
import limittype.LimitType
import logging.logError
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountContext
import welrera.ru.commonapp.dataModel.tariffs.PromoAction
import welrera.ru.commonapp.dataModel.tariffs.PromoActionType
import welrera.ru.commonapp.dataModel.tariffs.Tariff
import welrera.ru.commonapp.dataModel.tariffs.TariffsResponse
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.MonthNames
import welrera.ru.utils.applySchedulers
import welrera.ru.utils.disposeSafely
import ru.welrera.core.network.error.ApiError
import tabs.TariffTab
import tariffitems.TariffItem
import tariffitems.TariffListItem

class CurrentTariffPresenter(
    private val model: CurrentTariffModel,
    private val limitTransactionsListService: LimitTransactionsListService,
    private val accountContext: AccountContext,
    private val analyticsTracker: CommandListener,
    private val featureToggle: FeatureToggle
) : BaseMvpPresenter<CurrentTariffView>() {
    private var subscription: Disposable? = null
    private var savedPage: Int = 0
    private var currentState: TariffLimitsState? = null
    private var groupCount: Int = 0
    private var currentPage: Int = 0
    private var creditState: TariffBannerState = TariffBannerState.NONE
    private var tariffs: List<Tariff> = emptyList()
    private var tariffType: TariffTab.Type = TariffTab.Type.FOR_BUSINESS

    /* Приватные методы */
    private fun trackScreenOpened() {
        analyticsTracker.track(CloseCreditLineEvent())
    }

    private fun openCreditLineTariff(tariff: Tariff, creditLine: CreditLine) {
        val d = model.checkTariffChange().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.openTariffChange(tariff) }, {
                viewState.showError(ApiError.from(it).userMessage)
            })
        addDetachable(d)
    }

    private fun updateTariffs(s: TariffsResponse) {
        tariffs = s.tariffs
        renderTariff(s.currentTariff)
        showFilteredTariffs()
    }

    private fun trackLimitType(a: LimitType) {
        when (a) {
            LimitType.TRANSFER -> analyticsTracker.track(LimitClickEvent(LimitClickEvent.Type.TRANSFER))
            LimitType.CASH -> analyticsTracker.track(LimitClickEvent(LimitClickEvent.Type.WITHDRAWAL))
            LimitType.PAYMENTS -> analyticsTracker.track(LimitClickEvent(LimitClickEvent.Type.OUTGOING_PAYMENTS))
            LimitType.INCOME_PAYMENTS -> analyticsTracker.track(LimitClickEvent(LimitClickEvent.Type.INCOMING_PAYMENTS))
            else -> Unit
        }
    }

    private fun findGreenLimit(limits: List<LimitItem>?): LimitItem? {
        return limits?.find { it.name == "Зелёный лимит" }
    }

    private fun formatPeriod(periodStartDate: Date?, periodEndDate: Date?): String {
        // Calendar.setTime needs a non-null Date, so both arguments must be set.
        val calendarPeriodStart = Calendar.getInstance().apply { time = periodStartDate }
        val calendarPeriodEnd = Calendar.getInstance().apply { time = periodEndDate }

        // Output by year and month. Example: both dates in the current year, same month, days 3 to
        // 17 gives "с 3 по 17 <month>". Different months gives "d MMMM" on both ends. If the start
        // is in the current year but the end is not, only the end shows its year.
        val resultItem =
            if (isCurrentYear(calendarPeriodStart) && isCurrentYear(calendarPeriodEnd)) {
            if (isSameMonth(calendarPeriodStart, calendarPeriodEnd)) {
                //проверка на целый период с 1 числа до последнего
                if (isFullMonth(calendarPeriodStart, calendarPeriodEnd)) {
                    "в ${MonthNames.list()[calendarPeriodStart.get(Calendar.MONTH)]}"
                } else {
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
        } else if (isCurrentYear(calendarPeriodStart)) {
            String.format(
                "с %s по %s",
                SimpleDateFormat("d MMMM", Locale.getDefault()).format(calendarPeriodStart.time),
                SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(calendarPeriodEnd.time)
            )
        } else {
            // Reached when the start is outside the current year, whatever the end is. Full months
            // get "в <month> yyyy", and other ranges show the year on the end or on both ends.
            if (isSameMonth(calendarPeriodStart, calendarPeriodEnd)) {
                //проверка на целый период с 1 числа до последнего
                if (isFullMonth(calendarPeriodStart, calendarPeriodEnd)) {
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

    private fun renderLimits(limits: TariffLimitsState?) {
        // With no limit groups, the limits view is not asked to draw anything.
        if (groupCount < 1) return
        viewState.showLimits(limits, currentPage)
    }

    private fun showFilteredTariffs() {
        when (tariffType) {
            TariffTab.Type.FOR_BUSINESS -> {
                val items =
                    tariffs.filter { it.meta.category == TariffTab.Type.FOR_BUSINESS.key }

                viewState.showTariffs(buildTariffItems(items))
            }
            TariffTab.Type.FOR_SELLERS -> {
                val items =
                    tariffs.filter { it.meta.category == TariffTab.Type.FOR_SELLERS.key }
                viewState.showTariffs(buildTariffItems(items))
            }
            else -> Unit
        }
    }

    private fun showDebtStatus(status: String) {
        when (creditState) {
            TariffBannerState.PODFT1 -> viewState.showBanner(
                null,
                "Мы временно изменили условия тарифа. Чтобы вернуть прежние условия по тарифу," +
                    " приглашаем пообщаться по видеосвязи. Назначить время звонка можно в чате.",
                NotificationBannerView.Style.WARNING
            )

            TariffBannerState.DEBT -> viewState.showBanner(
                null,
                status,
                NotificationBannerView.Style.ERROR
            )
            TariffBannerState.NONE -> viewState.hideBanner()
        }
    }

    private fun renderTariff(currentTariff: Tariff?) {
        val category = currentTariff?.meta?.category
        // The seller tip is checked before the null check, so it relies on safe calls.
        if (category == TariffTab.Type.FOR_SELLERS.key
            && currentTariff?.meta?.tip != null
        ) {
            viewState.showTip(currentTariff.meta?.tip)
        }

        if (currentTariff == null) {
            viewState.showEmptyTariff()
            return
        }

        if (currentTariff.isRestricted) {
            viewState.showTariffTitle(getTariffTitle(currentTariff))
            // Once hasObveRa has set PODFT1, it is kept. Otherwise a restricted tariff gets
            // DEBT when tariffInfoOneString is not empty, and NONE when it is empty. A
            // non-restricted tariff leaves creditState as it was.
            creditState = if (creditState == TariffBannerState.PODFT1) TariffBannerState.PODFT1
            else if (currentTariff.tariffInfoOneString.isNotEmpty()) TariffBannerState.DEBT
            else TariffBannerState.NONE
        } else {
            viewState.showTariffTitle(getTariffTitle(currentTariff))
            viewState.showTariffInfo(currentTariff.tariffInfoOneString, currentTariff.infoDetails)
        }
        // Must run after creditState is decided above, because the banner choice depends on it.
        showDebtStatus(currentTariff.tariffInfoOneString)
        // "reserv" takes precedence. The legacy view is shown only for other codes.
        if (currentTariff.code == "reserv") {
            viewState.showReservedTariff(currentTariff.reserveInfo, currentTariff.price)
        } else if (currentTariff.isLegacy) {
            viewState.showLegacyTariff(currentTariff)
        }
        viewState.showTariffFooter(currentTariff.footer)
        // Promo checks run after the tariff is drawn and read the current tariff from the model,
        // not the argument.
        loadTariffExtras(currentTariff)
    }

    private fun checkCreditLine(creditLineInfo: CreditLineInfo, cardState: Int, tariff: Tariff): Single<Boolean> {
        // The account's credit line is refreshed first, so later reads of accountContext see the
        // server values even when the change is blocked.
        accountContext.account?.creditLine
            ?.setDebt(creditLineInfo.debt)
        accountContext.account?.creditLine
            ?.setStatus(creditLineInfo.status)
        accountContext.account?.creditLine
            ?.setLimit(creditLineInfo.limit)
        accountContext.account?.creditLine
            ?.setAvailableLimit(creditLineInfo.availableLimit)
        // Debt is checked before status. A line with debt gets the repay dialog even if it is also
        // ISSUED. The result is true only with zero debt and a status other than ISSUED.
        if (creditLineInfo.debt > 0.0) {
            viewState.showRepayDebtDialog(
                creditLineInfo.debtInfo, if (cardState == CARD_STATE_CANCEL) {
                    "Для отмены перехода на другой тариф вам необходимо полностью погасить задолженность, а затем отключить продукт «Кредитная линия»"
                } else {
                    "Для перехода на выбранный тариф вам необходимо полностью погасить задолженность, а затем отключить продукт «Кредитная линия»"
                }
            )
            return Single.just(false)
        } else if (CreditLineStatus.ISSUED == creditLineInfo.status) {
            viewState.showDisableCreditLineDialog(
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

    private fun showPaymentInfoBlock(limits: TariffLimitsState?) {
        viewState.showPaymentInfo(hasMultipleLimits(), limits)
    }

    private fun updateDebtVisibility() {
        viewState.setLimitsVisible(groupCount >= 1)
    }

    private fun confirmTariffChange(tariff: Tariff) {
        showConfirmDialog(
            "Смена тарифа на ${tariff.name}",
            "После смены тарифа изменится процентная ставка за пользование кредитом.",
            tariff
        )
    }

    private fun showPromoMessage(xs: BooleanArray, tariff: Tariff, pdb: PromoAction?, pdb2: PromoAction?) {
        // xs must hold at least two entries: index 0 is the read flag of pdb and index 1 of pdb2.
        // The text is shown if either one is unread.
        val isReadPdb = xs[0]
        val isReadPdb2 = xs[1]
        if (!isReadPdb || !isReadPdb2)
            viewState.showPromoText(
                if (tariff.code == "unlimit") {
                    var message = ""
                    val pdbDate =
                        pdb?.let { formatPeriod(it.startDate, it.endDate) }
                            ?.replaceFirstChar { it.uppercase() } ?: ""
                    val pdb2Date =
                        pdb2?.let { formatPeriod(it.startDate, it.endDate) } ?: ""

                    // formatPeriod never returns an empty string, so each date string is non-empty
                    // exactly when its action is present. With neither action present, an empty
                    // text is shown.
                    message = if (pdbDate.isNotEmpty() && pdb2Date.isNotEmpty()) {
                        "$pdbDate мы дарим вам бесплатное обслуживание за участие в акции <a href=\"app://invite\">\"Подари другу банк\"</a>, а $pdb2Date — 50% скидку на Безлимитный тариф. Это <a href=\"https://files.example/Files/Tariff-plans-and-packages-PKO_friends.pdf\">\"новые правила акции\"</a>."
                    } else if (pdbDate.isNotEmpty()) {
                        "$pdbDate мы дарим вам бесплатное обслуживание за участие в акции <a href=\"app://invite\">\"Подари другу банк\"</a>."
                    } else if (pdb2Date.isNotEmpty()) {
                        "${pdb2Date.replaceFirstChar { it.uppercase() }} мы дарим вам скидку 50% на обслуживание за участие в акции <a href=\"app://invite\">\"Подари другу банк\"</a>."
                    } else message
                    message
                } else {
                    // The period runs from pdb's start (or pdb2's start when pdb has none) to
                    // pdb2's end when pdb2 exists, otherwise to pdb's end.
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

    private fun getFiftyPercentLimit(): PromoAction? {
        return model.getCurrentTariff()?.getPromoAction(PromoActionType.FIFTY_PERCENT)
    }

    private fun showLimitInfo(tariff: Tariff, podft: PromoAction, pdb: PromoAction?, pdb2: PromoAction?) {
        var promoText =
            if (pdb != null && pdb2 != null && tariff.code == "unlimit") {
                "Бесплатное обслуживание ${formatPeriod(pdb.startDate, pdb.endDate)} и скидка 50% ${formatPeriod(pdb2.startDate, pdb2.endDate)} по программе \"Подари другу банк\" сохраняется."
            } else {
                // pdb text applies only to "optimal" and "unlimit".
                var text = if (pdb != null && (tariff.code == "optimal" || tariff.code == "unlimit")) {
                    "${formatPeriod(pdb.startDate, pdb.endDate)} бесплатное обслуживание по программе \"Подари другу банк\" сохраняется."
                } else ""

                // This is reached with pdb2 on "unlimit" only when pdb is null, since the case
                // with both present is handled above. So nothing is overwritten here.
                if (pdb2 != null && tariff.code == "unlimit") text = "${formatPeriod(pdb2.startDate, pdb2.endDate)} скидка на обслуживание 50% по программе \"Подари другу банк\" сохраняется."
                text
            }

        // Capitalises the first character. Other occurrences of it are left as they are.
        if (promoText.isNotEmpty()) promoText = promoText.replaceFirst(promoText.first(), promoText.first().uppercaseChar(), true)
        // The document shown depends on a precedence: legacy first, then PODFT, then PODFT_2 to
        // PODFT_5. The promo text, banner and details are used only in the last case.
        if (tariff.isLegacy) viewState.showTariffDocument("https://files.example/files/Old-Tariff-plans-and-packages-PKO-lim.pdf", "")
        else if (podft.hasType(PromoActionType.PODFT)) viewState.showTariffDocument("https://files.example/files/New-Tariff-plans-and-packages-PKO-lim.pdf", "")
        else if (podft.hasType(PromoActionType.PODFT_2) || podft.hasType(PromoActionType.PODFT_3) || podft.hasType(PromoActionType.PODFT_4) || podft.hasType(PromoActionType.PODFT_5)) {
            viewState.showTariffDocument(podft.url, promoText)
            viewState.showPromoBanner()
            viewState.showPromoDetails()
        }
    }

    private fun getPdbLimit(): PromoAction? {
        return model.getCurrentTariff()?.getPromoAction(PromoActionType.PDB)
    }

    /** Проверяет, прочитаны ли промо-акции текущего тарифа, и показывает их */
    private fun loadTariffExtras(tariff: Tariff) {
        val podftV = getFirstLimit()
        val pdb = getPdbLimit()
        val pdb2 = getPdb2Limit()
        val fiftyPercent = getFiftyPercentLimit()

        if (model.isPromoEnabled()) {
            val checkPdbReadAction = model.isPromoActionRead(pdb)
            val checkPdb2ReadAction = model.isPromoActionRead(pdb2)

            // Both read checks must finish. The booleans go into showPromoMessage in pdb, pdb2
            // order.
            Single.zip(checkPdbReadAction, checkPdb2ReadAction) { isReadPromoAction2 , isReadPromoAction4 -> booleanArrayOf(isReadPromoAction2 as Boolean, isReadPromoAction4 as Boolean) }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showPromoMessage(it, tariff, pdb, pdb2)
                }, { logError(it, "zip failed") }).also { addDetachable(it) }
        }

        // Independent of isPromoEnabled. The fifty-percent promo is shown whenever its action is
        // unread.
        if (fiftyPercent != null) {
            model.isPromoActionRead(fiftyPercent).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!it) viewState.showFiftyPercentPromo(tariff.price)
                }, { logError(it, "isPromoActionRead(fiftyPercent) failed") })
        }

        if (podftV != null) {
            val isActionPromoRead = model.isPromoActionRead(podftV)
            isActionPromoRead.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!it) showLimitInfo(tariff, podftV, pdb, pdb2)
                }, { logError(it, "isPromoActionRead(podft) failed") })
        }
    }

    private fun getPdb2Limit(): PromoAction? {
        return model.getCurrentTariff()?.getPromoAction(PromoActionType.PDB2)
    }

    private fun getFirstLimit(): PromoAction? {
        return model.getCurrentTariff()?.podftAction
    }

    private fun groupLimits(groups: LimitGroupsResponse, tariff: TariffsResponse) {
        // Removes the "Зелёный лимит" chip from every group. The green limit is passed separately
        // via findGreenLimit, so the chips are read from the unfiltered items.
        val filteredGroups = groups.items?.map {
            it.copy(chips = it.chips?.filter { chip -> chip.name != "Зелёный лимит" })
        }
        // Must be set before applyState, because renderLimits, updateDebtVisibility and
        // hasMultipleLimits all read groupCount.
        groupCount = groups.items?.size ?: 0
        val cards = filteredGroups?.mapNotNull { it.cardName }
        val limits =
            groups.items?.mapNotNull { group -> findGreenLimit(group.chips) }?.lastOrNull()
        applyState(
            n = TariffLimitsState(itemData = filteredGroups, greenLimit = limits, groupCount = groupCount, cards = cards, cardOperations = groups.items?.map { it.operations }),
            tariffs = tariff
        )
    }

    private fun hasMultipleLimits(): Boolean {
        return groupCount > 1
    }

    private fun isNewDesignEnabled(): Boolean =
        accountContext.account
            ?.tariffCode
            ?.let { code ->
                val switchFlag = featureToggle.isEnabled(FeatureFlag.EnableNewDesignOfTariffLimits)
                val switchFlagSellers = featureToggle.isEnabled(FeatureFlag.EnableNewDesignOfTariffLimitsSellers)
                val isEnabledFor = { codes: List<String>, enabled: Boolean -> enabled && code in codes }
                val newDesignTariffs = NewDesignTariffs.list()
                val newDesignSellerTariffs = NewDesignSellerTariffs.list()

                isEnabledFor(newDesignTariffs, switchFlag) ||
                        isEnabledFor(newDesignSellerTariffs, switchFlagSellers)
            }
            ?: false

    /**
     * Drops any load still in flight, so only the latest zip result reaches applyState and a stale
     * one cannot overwrite it.
     */
    private fun loadTariffsGrouped() {
        subscription.disposeSafely()
        val tariffsV = limitTransactionsListService.getTariffsInfo()
        val current = model.loadTariffs()
        // Waits for both requests. A failure in either one reports a single error. Progress is
        // shown on subscribe and hidden in doFinally, which runs on success, on error and on
        // dispose.
        subscription = Single.zip(tariffsV, current) { bloc, tarif -> bloc to tarif }
            .applySchedulers()
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribe({ (blocks, tarif) ->
                groupLimits(
                    blocks,
                    tarif
                )
            }) {
                viewState.showError(ApiError.from(it).userMessage)
                logError(it, "loadTariffs tarifs")
            }
            .let { addDetachable(it) }
    }

    private fun loadTariffsLimits() {
        // Drops any load still in flight, so only the latest zip result reaches applyState.
        subscription.disposeSafely()
        val tariffsV = limitTransactionsListService.getTariffsLimits()
        val current = model.loadTariffs()
        subscription = Single.zip(tariffsV, current) { bloc, tarif -> bloc to tarif }
            .applySchedulers()
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribe({ (blocks, tarif) ->
                val mireLix0 = blocks.getOrNull(0)
                val mireLix1 = blocks.getOrNull(1)
                blocks.getOrNull(1)?.type

                val groupLabels = blocks.map { it.cardName }
                groupCount = blocks.count()
                applyState(TariffLimitsState(
                    limitCurrent = mireLix0,
                    limitSecond = mireLix1,
                    groupCount = groupCount,
                    cards = groupLabels),
                    tariffs = tarif)
            }) {
                viewState.showError(ApiError.from(it).userMessage)
                logError(it, "loadTariffs tarifs")
            }
            .let { addDetachable(it) }
    }

    /**
     * Order matters. The tariff is rendered first, and that can change creditState and the banner.
     * The new limits state is stored before the limit views read it.
     */
    private fun applyState(n: TariffLimitsState, tariffs: TariffsResponse) {
        clearState()
        updateTariffs(tariffs)
        currentState = n
        showPaymentInfoBlock(n)
        renderLimits(currentState)
        updateDebtVisibility()
        // The last argument is true when there are zero or one limit groups.
        viewState.showGreenLimit(currentState?.greenLimit, currentState?.itemData, !hasMultipleLimits())
    }

    private fun getTariffTitle(currentTariff: Tariff): String =
        currentTariff.meta.headers
            ?.let { currentTariff.getTitle(it) } ?: currentTariff.name

    private fun handleCreditLine(creditLine: CreditLine?, currentTariff: Tariff, cardState: Int) {
        // Callers pass only a credit line already checked as non-null and ISSUED inside
        // buildTariffItems, so the !! relies on that.
        if (CreditLineStatus.ISSUED == creditLine!!.status) {
            model.getCreditLineInfo(creditLine.id)
                .flatMap { checkCreditLine(it, cardState, currentTariff) }
                .subscribe({ canChange ->
                    if (canChange) {
                        viewState.openTariffChange(currentTariff)
                    }
                }) { viewState.showError(ApiError.from(it).userMessage) }
                .let { addDetachable(it) }
        } else {
            // Any cardState other than CARD_STATE_CHANGE or CARD_STATE_CANCEL does nothing.
            if (cardState == CARD_STATE_CHANGE) {
                viewState.openTariffChange(currentTariff)
            } else if (cardState == CARD_STATE_CANCEL) {
                viewState.openTariffChangeCancel(currentTariff)
            }
        }
    }

    /** подготовка списка тарифов под отрисовку с идентификацией текущего */
    private fun buildTariffItems(tariffs: List<Tariff>): List<TariffListItem> =
        tariffs.map { tariff ->
            val creditLine = accountContext.account?.creditLine
            // This local shadows the presenter's tariffType field. The default 3 survives only in
            // the restricted branch for a tariff with a pending change, where state is 3 as well.
            var tariffType = 3
            val state: Int
            var onclickFunction: View.OnClickListener?
            when {
                tariff.isCurrent -> {
                    state = 2
                    onclickFunction = null
                }
                tariff.pendingChange != null -> {
                    onclickFunction = View.OnClickListener {
                        // Only an issued credit line of a type other than OFD_CREDIT_LINE or
                        // MODUL_CREDIT goes through the credit-line checks before cancelling. All
                        // other cases open the cancel screen directly.
                        if (CreditLineType.OFD_CREDIT_LINE != creditLine?.type
                            && CreditLineType.MODUL_CREDIT != creditLine?.type
                            && CreditLineStatus.ISSUED == creditLine?.status
                        ) {
                            handleCreditLine(creditLine, tariff, CARD_STATE_CANCEL)
                        } else {
                            viewState.openTariffChangeCancel(tariff)
                        }
                    }
                    state = 3
                }
                else -> {
                    onclickFunction = View.OnClickListener { viewState.openTariffChange(tariff) }

                    // The default open-change listener is kept unless an issued credit line
                    // exists. In that case the credit line type chooses the flow.
                    if (creditLine != null && CreditLineStatus.ISSUED == creditLine.status) {
                        onclickFunction = View.OnClickListener {
                            when (creditLine.type) {
                                // Needs a loaded current tariff. With none, the !! throws on
                                // click.
                                CreditLineType.OFD_CREDIT_LINE -> showTariffIfDefault(tariff, getCurrentTariff()!!, creditLine)
                                CreditLineType.MODUL_CREDIT -> changeTariffFromOther(tariff, getCurrentTariff()!!)
                                else -> handleCreditLine(creditLine, tariff, CARD_STATE_CHANGE)
                            }
                        }
                    }
                    state = 1
                }
            }

            if (!accountContext.isCompanyHead) {
                // Sets bit 0x20 on top of the state. Example: state 1 becomes 0x21 (33) and state
                // 3 becomes 0x23 (35).
                tariffType = state or 0x20
                // A current tariff has no listener and stays non-clickable. Every other tariff
                // gets only the error message.
                if (onclickFunction != null) {
                    onclickFunction = View.OnClickListener { viewState.showError("Поменять тариф могут только руководители компании") }
                }
            } else if (getCurrentTariff()?.code != "reserv" && getCurrentTariff()?.podftAction == null) {
                tariffType = state
            } else {
                // From here on, the current tariff is "reserv" or carries a podftAction.
                val isPodft1 = getCurrentTariff()?.podftAction?.hasType(PromoActionType.PODFT_1) == true
                // Unless the action is PODFT_1 or the target is "starting", every click is
                // replaced by an error. "optimal" and "unlimit" get different wording.
                if (!isPodft1 && tariff.code != "starting") {
                    tariffType = state or 0x20
                    if (tariff.code != "optimal" && tariff.code != "unlimit") {
                        if (onclickFunction != null) {
                            onclickFunction = View.OnClickListener { viewState.showError("Изменить тариф нельзя, пока действуют ограничения") }
                        }
                    } else {
                        if (onclickFunction != null) {
                            onclickFunction = View.OnClickListener { viewState.showError("Вы не можете изменить тариф, пока действуют ограничения.") }
                        }
                    }
                } else if (tariff.pendingChange != null) {
                    onclickFunction = View.OnClickListener {
                        if (CreditLineType.OFD_CREDIT_LINE != creditLine?.type
                            && CreditLineType.MODUL_CREDIT != creditLine?.type
                            && CreditLineStatus.ISSUED == creditLine?.status
                        ) {
                            handleCreditLine(creditLine, tariff, CARD_STATE_CANCEL)
                        } else {
                            viewState.openTariffChangeCancel(tariff)
                        }
                    }
                } else {
                    // Example: the current card (state 2) becomes 3 when there is no podftAction.
                    // State 1 or 3 stays as it is.
                    tariffType = if (getCurrentTariff()?.podftAction == null) state or 1 else state
                    onclickFunction = View.OnClickListener { viewState.openTariffChange(tariff) }
                }
            }
            TariffItem(tariff, tariffType, onclickFunction)
        }

    private fun showTariffIfDefault(tariff: Tariff, currentTariff: Tariff, currentCreditLine: CreditLine) {
        when (currentTariff.code) {
            "unlimit" -> {
                val rateMessage = "После смены тарифа изменятся условия предоставления кредита: ставка изменится с " +
                    "${currentCreditLine.rate}% на ${currentCreditLine.newRate}%."
                // From "unlimit", every target gets the rate-change confirmation. Only "optimal"
                // adds the hint about the «Розница» option.
                val message = if (tariff.code == "optimal") {
                    rateMessage + " Для восстановления ставки подключите опцию «Розница» на тарифе «Оптимальный»."
                } else rateMessage
                showConfirmDialog("Смена тарифа на ${tariff.name}", message, tariff)
            }
            "optimal" -> if (tariff.code == "starting") {
                // The change screen opens only after checkTariffChange succeeds. On failure, its
                // user message is shown.
                openCreditLineTariff(tariff, currentCreditLine)
            } else {
                viewState.openTariffChange(tariff)
            }
            else -> viewState.openTariffChange(tariff)
        }
    }

    private fun changeTariffFromOther(tariff: Tariff, currentTariff: Tariff) {
        when (currentTariff.code) {
            "unlimit" -> confirmTariffChange(tariff)
            "optimal" -> if (tariff.code == "starting") {
                confirmTariffChange(tariff)
            } else {
                viewState.openTariffChange(tariff)
            }
            else -> viewState.openTariffChange(tariff)
        }
    }

    private fun clearState() {
        currentState = null
    }

    private fun showConfirmDialog(s: String, message: String, newTariff: Tariff) {
        viewState.showConfirmationDialog(s, message) { _, _ ->
            viewState.openTariffChange(newTariff)
        }
    }

    /**
     * Any of POD_FT_LIMIT_2, 3 or 4 shows the warning. POD_FT_LIMIT_1 only sets creditState to
     * PODFT1, which renderTariff then keeps.
     */
    private fun hasObveRa() {
        val accessResolutions = accountContext.account?.accessResolutions
                ?.map { AccessResolution.from(it) }
        if (accessResolutions?.any { it in listOf(AccessResolution.POD_FT_LIMIT_2, AccessResolution.POD_FT_LIMIT_3, AccessResolution.POD_FT_LIMIT_4) } == true)
            viewState.showObveRaWarning()
        accessResolutions?.firstOrNull { it in listOf(AccessResolution.POD_FT_LIMIT_1) }
                ?.let { creditState = TariffBannerState.PODFT1 }
    }

    private fun trackTariffChange(tariff: Tariff?) {
        tariff?.let {
            val analyticsTariff = when (it.code) {
                "starting" -> "Go To Start"
                "optimal" -> "Go To Optimal"
                "unlimit" -> "Cancel Go To Unlimited"
                else -> "unknown"
            }
            analyticsTracker.track(ChangeTariffEvent(analyticsTariff))
        }
    }

    /* Публичные методы */
    fun onInfoClick() {
        analyticsTracker.track(InfoClickEvent())
    }

    fun onBackClick() {
        analyticsTracker.track(BackClickEvent)
    }

    fun setTariffType(type: TariffTab.Type) {
        // Re-selecting the same tab does not re-filter or notify the view.
        if (tariffType == type) return

        tariffType = type
        showFilteredTariffs()
        viewState.onTariffTypeChanged()
    }

    /** запоминаем страницу до смены оной */
    fun saveCurrentPage() {
        savedPage = currentPage
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
        // Unlike renderLimits, this draws even when there are no limit groups.
        viewState.showLimits(currentState, currentPage)
    }

    fun refreshTariffs() {
        viewState.clearTariffInfo()
        renderTariff(getCurrentTariff())
    }

    override fun attachView(view: CurrentTariffView) {
        super.attachView(view)

        view.clearTariffInfo()

        if (isNewDesignEnabled())
            loadTariffsGrouped()
        else loadTariffsLimits()
    }

    fun getSavedPage(): Int = savedPage

    fun onLimitClick(typeLimit: String, nameLimit: String, isFullCard: Boolean, summary: String? = null) {
        val limitType = LimitType.from(typeLimit)

        viewState.openLimitDetails(typeLimit, nameLimit, isFullCard, summary)

        trackLimitType(limitType)
    }

    fun updateTariff(newTariff: Tariff) {
        // Requires the model to return the updated list. A null result throws here.
        tariffs = model.updateTariff(newTariff)!!
        showFilteredTariffs()
    }

    fun closeCreditLine() {
        trackScreenOpened()
        val existingCreditLine = accountContext.account?.creditLine
        model.closeCreditLine(accountContext.account?.creditLine?.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the local credit line object is marked CLOSED. The account is not reloaded.
                existingCreditLine?.setStatus(CreditLineStatus.CLOSED)
                viewState.showCreditLineClosed("Кредитная линия по договору № ${existingCreditLine?.agreementNumber} закрыта с даты ${Calendar.getInstance().time.formatDate("ixdabex.MM.yyyy")}")
            }, { viewState.showCloseCreditLineError() })
            .let { addDetachable(it) }
    }

    override fun onFirstViewAttach() {
        hasObveRa()
    }

    fun onCloseCreditLineClick(tariff: Tariff) {
        trackTariffChange(tariff)

        val creditLine = accountContext.account?.creditLine
        // Debt of 0.0099 or less counts as none. Example: 0.005 goes to the close confirmation,
        // 0.01 shows the debt.
        if (creditLine != null && creditLine.debt > 0.0099) {
            viewState.showCreditLineDebt()
        } else {
            val currentDate = Calendar.getInstance().time
            val message =
                "Подтвердите закрытие кредитной линии по договору № ${creditLine?.agreementNumber} с даты ${currentDate.formatDate(
                    "dd.MM.yyyy"
                )}"
            viewState.showCloseCreditLineConfirmation(message)
        }
    }

    fun markPdbActionsRead() {
        val limitPdb = getPdbLimit()
        limitPdb?.let { model.markPromoActionRead(it) }
        val limitPdb2 = getPdb2Limit()
        limitPdb2?.let { model.markPromoActionRead(it) }
    }

    fun markPodftActionRead() {
        getFirstLimit()?.let { model.markPromoActionRead(it) }
    }

    fun markFiftyPercentActionRead() {
        getFiftyPercentLimit()?.let { model.markPromoActionRead(it) }
    }

    fun onTariffActionClick() {
        analyticsTracker.track(TariffActionEvent())
    }

    /** текущий тариф */
    fun getCurrentTariff(): Tariff? = model.getCurrentTariff()

    /**
     * Values passed as cardState. Any other value makes handleCreditLine do nothing on the
     * non-issued path.
     */
    private companion object {
        // cardState для handleCreditLine: переход на тариф и отмена перехода
        const val CARD_STATE_CHANGE = 1
        const val CARD_STATE_CANCEL = 3
    }
}
