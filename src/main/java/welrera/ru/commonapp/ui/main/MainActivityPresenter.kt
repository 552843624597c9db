/*
 * Moxy presenter for the main activity. On first view attach it subscribes to the chat unread
 * count and the on-pay transaction count, and passes both to the view state on the main thread.
 * Both subscriptions are registered with addDestroyableAlt. After that it shows the welcome
 * screen, guarded by the isAutoStartManagerChecked flag in UserSettings.
 */
package welrera.ru.commonapp.ui.main

import android.view.MenuItem
import app.analytics5.NavigationEvent
import app.analytics6.CommandListener
import logging.Logger
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.businesslogic.transactions.badge.impl.TotalOnPayBadgeSource
import welrera.ru.commonapp.app.UserSettings
import moxy.InjectViewState
import app.chat.di.ChatBadgeService
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class MainActivityPresenter(
    private val baseData: UserSettings,
    private val chatBadgeService: ChatBadgeService,
    private val onPayTransactionsBadgeService: TotalOnPayBadgeSource,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<MainActivityViewState>() {

    var menuLocked = false

    /**
     * Reads and sets the flag in one step: it returns true only while the flag is still false, and
     * because it sets the flag to true, later calls on the same settings return false.
     */
    private fun checkFirstLaunch(): Boolean {
        var show = false

        // Показ экрана знакомства при первом запуске.
        if (!baseData.isAutoStartManagerChecked) {
            show = true
            baseData.isAutoStartManagerChecked = true
        }
        return show
    }

    fun onMenuItemSelected(menuItem: MenuItem) {
        analyticsTracker.onCommand(NavigationEvent(menuItem))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        chatBadgeService
            .observeUnreadCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.showUnreadMessagesCount(it) },{
                // On error the failure is logged and the badge is set to 0; an Rx stream ends
                // after onError, so no further counts arrive from this subscription.
                Logger.warnFormat(this, "load unreadMessagesAndEventsCount failed", it)
                viewState.showUnreadMessagesCount(0)
            }).addDestroyableAlt()

        onPayTransactionsBadgeService
            .count
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.showOnPayBadge(it) },{
                Logger.warnFormat(this, "load unreadOnPayTransactionsCount failed", it)
                viewState.showOnPayBadge(0)
            }).addDestroyableAlt()

        if (checkFirstLaunch()) {
            viewState.showWelcome()
        }
    }
}
