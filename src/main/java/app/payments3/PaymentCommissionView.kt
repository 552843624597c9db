/*
 * Moxy view contract for a payment commission screen, extending the shared CommissionView.
 * Presenter calls pass through Moxy's view state. AddToEndSingleStrategy commands are kept and
 * replayed when a view reattaches, and a newer call to the same method replaces the older one.
 * OneExecutionStateStrategy commands run once, at once or at the next attach, and are then
 * dropped. So phones, commissions, notification, fatal error and banner survive view recreation,
 * while loading, keyboard, navigation, title and ordinary errors do not.
 */
package app.payments3

import app.account.ShortBankAccount
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.payments.common_payments.delegates.commission.CommissionView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PaymentCommissionView : MvpView, CommissionView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPhones(phones: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCommissions(commissions: List<ShortBankAccount>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNotification()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFatalError(throwable: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun refreshData()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyCommissions()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTitle(title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyState()

    /**
     * Overrides the inherited showError to give it the one-shot strategy on this screen.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun showError(throwable: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError4(throwable: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBanner(message: String, style: NotificationBannerView.NotificationType)

}
