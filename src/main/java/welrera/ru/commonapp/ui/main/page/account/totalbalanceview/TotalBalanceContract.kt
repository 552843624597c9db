/*
 * Moxy view contract for the status line, additional-info row, notification banner, content
 * clearing and navigation of the total-balance widget. Unannotated methods use Moxy's default
 * strategy, while openRefillDetail, showOverdraftInfo and openCreditLine use
 * OneExecutionStateStrategy so each command runs once and is not replayed when a view re-attaches.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import welrera.ru.design.views.NotificationBannerView.NotificationType
import welrera.ru.design.views.StatusView.Severity
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TotalBalanceContract : MvpView {
    fun showStatus(data: StatusData)
    fun showAdditionalInfo(addAmount: String, addText: String, onClick: (() -> Unit)?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRefillDetail()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOverdraftInfo()
    fun clearContent()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreditLine(creditLineId: String)

    fun showNotification(data: NotificationData)

    data class NotificationData(
        val notificationType: NotificationType,
        val title: String,
        val description: String,
        val actionText: String,
        val actionClickListener: () -> Unit
    )

    /**
     * A null onClick makes TotalBalanceView remove any click listener from the status view.
     */
    data class StatusData(
        val status: Severity,
        val text: String,
        val onClick: (() -> Unit)? = null
    )
}
