/*
 * Commands the presenter sends to the check screen through Moxy's view state. The interface-wide
 * OneExecutionStateStrategy makes each unannotated command run once and never replay for a
 * recreated view, which fits loading, failures, prompts and retry notices.
 */
package welrera.ru.commonapp.ui.checkingObdator

import welrera.ru.design.views.NotificationBannerView.NotificationType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface CheckingObdatorView : MvpView {

    fun initialize()

    fun hideBanner()

    fun showFailure()

    fun showValidationError(code: Int)

    /**
     * Banner, empty state and obdator info keep only their latest call and replay it on
     * reattach.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBanner(title: String, type: NotificationType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBannerMessage(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyState()

    fun showInnRequired()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showObdatorInfo(shortName: String, inn: String, ogrn: String)
    /**
     * These loading toggles are one-shot, so a view recreated during a check does not receive
     * showLoading again.
     */
    fun showLoading()
    /**
     * The presenter passes availableCheckCount and allCheckCount here, in that order.
     */
    fun showRetryDelay(delaySeconds: Int, attempt: Int)
    fun hideLoading()
}
