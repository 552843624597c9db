/*
 * Defines the Moxy view commands the current-tariff presenter sends. Commands marked
 * OneExecutionStateStrategy are one-off actions, such as dialogs, tariff switches and snackbars,
 * which Moxy does not replay when a view reattaches. Several info-area commands share the "info"
 * tag under ReplaceSameTagStrategy.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

import android.content.DialogInterface
import app.obdator.ReplaceSameTagStrategy
import app.icon.IconInfoDto
import app.tariffs.TariffGroup
import app.tariffs.pager.TariffPageItem
import welrera.ru.commonapp.dataModel.tariffs.Tariff2
import welrera.ru.commonapp.dataModel.tariffs.TariffTip
import welrera.ru.design.views.NotificationBannerView
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CurrentTariffView : MvpView {
    fun showTariffsLoading()

    fun hideLoading()

    /**
     * The second argument receives the selected page index, not a tariff.
     */
    fun showTabs(tariffsContainer: TariffsContainer?, currentTariff: Int)

    fun hideTabs()

    fun hideContent()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyState()

    fun showTitle(title: String?)

    /**
     * Shares the "info" tag with the other info-area commands below.
     */
    @StateStrategyType(tag = "info", value = ReplaceSameTagStrategy::class)
    fun showTariffName(tariffName: String?)

    @StateStrategyType(tag = "info", value = ReplaceSameTagStrategy::class)
    fun showDebtState(debtState: Boolean)

    /**
     * Receives a document link or promo URL as plan, and the promo text, possibly empty, as
     * tariffName.
     */
    @StateStrategyType(tag = "info", value = ReplaceSameTagStrategy::class)
    fun showInfoDialog(plan: String?, tariffName: String?)

    /**
     * checkCreditLine passes the credit line id as the title.
     */
    fun showErrorDialog(title: String?, message: String?)

    /**
     * confirmAction runs when the confirm button is pressed.
     */
    fun showConfirmDialog(showText: String?, tariffName: String?, confirmAction: DialogInterface.OnClickListener?)

    fun showTariffLimits(tariffTip: TariffTip?)

    @StateStrategyType(tag = "info", value = ReplaceSameTagStrategy::class)
    fun showConfirmationInfo()

    /**
     * The second argument carries the disable-credit-line text from checkCreditLine.
     */
    fun showTariffDetails(currentTariff: Tariff2?, tariffName: String?)

    @StateStrategyType(tag = "info", value = ReplaceSameTagStrategy::class)
    fun showTariffInfoMessage(tariff: Tariff2?)

    @StateStrategyType(tag = "info", value = ReplaceSameTagStrategy::class)
    fun showLimitInfo()

    @StateStrategyType(tag = "info", value = ReplaceSameTagStrategy::class)
    fun showPaymentInfo()

    @StateStrategyType(tag = "info", value = ReplaceSameTagStrategy::class)
    fun showTariffMessage(title: String?, message: String?)

    @StateStrategyType(tag = "info", value = ReplaceSameTagStrategy::class)
    fun showTariffsEmpty()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTariff(tariff: Tariff2?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSwitchTariff(tariff: Tariff2?)

    fun showTariffsContent()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCondition(condition: String?)

    fun closeScreen()

    fun clearTariffInfo()

    fun setSwitchEnabled(enabled: Boolean)
    /**
     * isShowCondition is true when at most one limit group was loaded.
     */
    fun showGreenLimit(greenLimit: TariffGroup?, condition: String?, isShowCondition: Boolean?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTariffGroups(greenLimits: List<TariffPageItem>?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbar(message: String?)
    fun showMessage(message: String?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWarning(message: String?)
    /**
     * The presenter passes the limit type string as title, the limit name as message, the
     * full-card flag and the optional summary.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPayOffDialog(
        title: String,
        message: String,
        typeClick: Boolean,
        payOffLink: String?
    )
    /**
     * The presenter passes a null title for both debt banners.
     */
    fun showBanner(
        title: String?,
        message: String?,
        type: NotificationBannerView.NotificationType
    )
    /**
     * The flag is true only when there is more than one group.
     */
    fun showLimitGroups(
        isShowLimitGroupBlock: Boolean?,
        tariffsContainer: TariffsContainer?
    )
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLimitsList(title: String?, limits: List<IconInfoDto>?)

}
