/*
 * Turns a stream of BlockData events into view commands for the block under the total balance.
 * setAdditionalInfoService subscribes to the events of a TotalBalanceEventSource and sends each
 * one to setupAdditionalBlock. That method clears the view, draws the block according to its type,
 * and then may show one notification banner. The only shared state is the current subscription,
 * which each new source replaces. The navigator callbacks pass straight through to the view.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import android.content.res.Resources
import app.company.CompanyManager
import app.logging.warnThrowable
import app.resources.AppResources
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.design.views.StatusView
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState

@InjectViewState
class CompanyBlockPresenter constructor(
    private val resources: Resources,
    private val changeCompanyService: CompanyManager
) : BaseMvpPresenter<TotalBalanceContract>(), TotalBalanceEventSource.TotalBalanceNavigator {

    /**
     * Subscription to the current event source; it is null until setAdditionalInfoService is first
     * called.
     */
    private var disposable: Disposable? = null

    private fun showLoading() {
        viewState.clearContent()
    }

    /**
     * Each event replaces what the view showed before. For example, a TextBlock clears the content
     * and shows an ERROR status with its text, while a PlainBlock only clears the content before
     * the notification step.
     */
    private fun setupAdditionalBlock(blockData: BlockData) {
        showLoading()

        when (blockData) {
            is AdditionalInfoBlock -> {
                viewState.showAdditionalInfo(blockData.addAmount, blockData.addText, blockData.listener)
            }

            is TextBlock -> {
                viewState.showStatus(TotalBalanceContract.StatusData(StatusView.Severity.ERROR, blockData.blockText))
            }

            is EmptyBlock -> {
                val label = resources.getString(AppResources.successStatusText)
                viewState.showStatus(TotalBalanceContract.StatusData(StatusView.Severity.SUCCESS, label))
            }

            is BlockingBlock, is PlainBlock -> Unit
        }
        // A BlockingBlock whose blockingInfo has any blocks gets a fixed error banner with no
        // action. Every other block uses its own getNotificationInfo, and a null result shows no
        // banner.
        when (blockData) {
            is BlockingBlock -> {
                // A BlockingBlock that is not blocked shows its own notification, if any.
                blockData.blockingInfo.takeIf { it.blocks.isNotEmpty() }?.let { blockingInfo ->
                    NotificationInfo(
                        notificationType = NotificationBannerView.NotificationType.ERROR,
                        title = resources.getString(AppResources.blockingNotificationTitle),
                        description = resources.getString(AppResources.blockingNotificationText),
                        actionClickListener = {},
                        actionText = ""
                    )
                } ?: blockData.getNotificationInfo()
            }

            else -> blockData.getNotificationInfo()
        }?.let {
            viewState.showNotification(
                TotalBalanceContract.NotificationData(
                    it.notificationType,
                    it.title,
                    it.description,
                    it.actionText,
                    it.actionClickListener
                )
            )
        }
    }

    fun setAdditionalInfoService(newTotalBalanceAdditionalInfoSerice: TotalBalanceEventSource) {
        // Disposing the old subscription first keeps events from two sources from reaching the
        // view.
        disposable?.dispose()

        // An error is only logged and the stream then ends, so later events from this source are
        // not shown.
        disposable = newTotalBalanceAdditionalInfoSerice.events
            .applyObservableSchedulers()
            .subscribe(::setupAdditionalBlock, { warnThrowable(it) })
            .addDestroyableAlt()
    }

    override fun openRefillDetail() {
        viewState.openRefillDetail()
    }

    override fun showOverdraftInfo() {
        viewState.showOverdraftInfo()
    }

    override fun openCreditLine(creditLineId: String) {
        viewState.openCreditLine(creditLineId)
    }
}
